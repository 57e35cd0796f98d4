/*
 * Dialog button handler that opens the file picker on the owning presenter, whichever button was
 * pressed.
 */
package app.geopackage.load;

import android.content.DialogInterface;

import app.landing.LandingPagePresenter;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ((LandingPagePresenter) this.owner).openFilePicker();
    }

    /**
     * The owner must be a LandingPagePresenter, or the cast in onClick throws ClassCastException.
     */
    public ActionClickListener(StyleHost lifecycle) {
        this.owner = lifecycle;
    }

    public final StyleHost owner;
}
