package app.ui.compass;

import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.panel.compass.CompassPanel;
import com.zenvezo.discovermobile.panel.compass.utils.LineationDipDirectionLayout;

/**
 * Posted by CompassPanel shortly after it changes its size: turns the compass rose of the resized
 * layout to the current heading again. Does nothing once the panel has no view.
 */
public final class CompassPanelRunnable implements Runnable {
    public final CompassPanel panel;

    public CompassPanelRunnable(CompassPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        View view = panel.getView();
        if (view == null) {
            return;
        }
        LineationDipDirectionLayout layout = view.findViewById(R.id.compass_layout);
        if (layout != null) {
            layout.animateAzimuth(layout.getAzimuth(), layout.getAzimuth());
        }
    }
}
