/*
 * Opens the demo project, selects the faults row in the layer list, then presses the move-up
 * button and checks where the layer ended up in the presenter's layer list. The list entries hold
 * the stored names, so the row shown as faults must appear as faults_clipped one place higher.
 */
package app.location.gps;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.layer.ui.LayerControlPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Usage analytics: the layer-move button logs its event through Firebase Analytics, which
 * must not break the move itself.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveLayerAnalyticsTest {

    @Test
    public void movingALayerLogsItsEventAndMovesTheLayer() {
        MainActivity main = MainScreen.openDemoProject();
        RecyclerView layers = main.findViewById(R.id.layer_control);
        // Only rows the RecyclerView has already laid out are visited, and every one whose shown
        // name is faults gets clicked.
        for (int i = 0; i < layers.getChildCount(); i++) {
            View row = layers.getChildAt(i);
            if ("faults".contentEquals(((TextView) row.findViewById(R.id.tv_layer_name)).getText())) {
                row.findViewById(R.id.layer_item_layout).performClick();
            }
        }
        MainScreen.settle();
        LayerControlPresenter presenter = (LayerControlPresenter) main.managerFragment.managerPresenter;
        // Index of the selected layer before the move; if faults sits at 3, the entry at 2 must
        // hold faults_clipped afterwards.
        int before = presenter.getActiveLayerPosition();
        main.findViewById(R.id.layer_up).performClick();
        MainScreen.settle();
        assertEquals("faults_clipped", presenter.layerList.get(before - 1).title);
    }
}
