/*
 * Dismiss listener that tidies up after an expander panel closes: it has the ExpanderManager close
 * its fragment, then resets the floating action buttons on the MainActivity host. The edit and
 * create buttons stay only when not flagged hidden and the layer selection matches the selected
 * layer, the single button is made invisible, and the layer buttons are set up again for the
 * current layer.
 */
package app.lorvinia.controller;

import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.leinardi.android.speeddial.SpeedDialView;

import app.ui.lorvinia.ExpanderFragmentBase;
import kotlin.jvm.internal.Intrinsics;

public final class FabVisibilityUpdater implements ExpanderFragmentBase.DismissListener {

    public final ExpanderManager controller;

    public FabVisibilityUpdater(ExpanderManager controller) {
        this.controller = controller;
    }

    @Override
    public void onDismissed() {
        ExpanderManager manager = this.controller;
        // With no open fragment nothing happens, so a repeated dismissal leaves the buttons alone.
        if (manager.getFragment() == null) {
            return;
        }
        manager.closeFragment();
        ActivityHost host = this.controller.getActivityHost();
        if (host != null) {
            // Every host is cast to MainActivity; any other ActivityHost throws ClassCastException
            // here.
            MainActivity main = (MainActivity) host;
            // For example, a false flag and a selection equal to the selected layer keep the edit
            // button; a null or different selection hides it.
            boolean editVisible = !main.editFabHidden && main.layerSelection != null
                    && Intrinsics.areEqual(main.layerSelection, main.getSelectedLayer());
            if (!editVisible) {
                main.hideEditFab();
            }
            boolean createVisible = !main.createFabHidden && main.layerSelection != null
                    && Intrinsics.areEqual(main.layerSelection, main.getSelectedLayer());
            if (!createVisible) {
                main.hideCreateFab();
            }
            SpeedDialView fab = (SpeedDialView) main.getViewById(R.id.single_fab);
            Intrinsics.checkExpressionValueIsNotNull(fab, "single_fab");
            // INVISIBLE hides the button but keeps its layout space, unlike GONE.
            fab.setVisibility(View.INVISIBLE);
            main.configureLayerFabs(main.getSelectedLayer());
        }
    }
}
