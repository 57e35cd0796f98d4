/*
 * Turns seek-bar progress back into an alpha, stores it on the presenter's Opacity as an override,
 * and refreshes the percentage label.
 */
package app.ui.opacity;

import app.map.overlay.Opacity;
import app.ui.opacity.listener.ProgressChangeListener;

public final class OpacitySeekListener implements ProgressChangeListener {
    public final OpacityPresenterImpl presenter;

    public OpacitySeekListener(OpacityPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void onProgressChanged(int progress) {
        // The seek bar runs inversely to the alpha value.
        int alpha = 255 - progress;
        Opacity opacity = presenter.opacityStyle;
        if (opacity != null) {
            opacity.setOverride(alpha);
        }
        // Example: progress 55 gives alpha 200 and text "78%". Only the label is updated here; the
        // seek bar already shows the new progress.
        String text = presenter.formatProgressText(alpha);
        OpacityView view = presenter.view;
        if (view != null) {
            view.setOpacityTextValue(text);
        }
    }
}
