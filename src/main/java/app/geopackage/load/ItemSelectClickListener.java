/*
 * Dialog list handler that opens the project named at the tapped position.
 */
package app.geopackage.load;

import android.content.DialogInterface;

import app.landing.LandingPagePresenter;

public final class ItemSelectClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((LandingPagePresenter) this.owner).openProject(this.items[which]);
    }

    /**
     * which must be a valid index into items, and the presenter must be a LandingPagePresenter or
     * the cast throws.
     */
    public ItemSelectClickListener(StyleHost presenter, String[] projectName) {
        this.owner = presenter;
        this.items = projectName;
    }

    public final StyleHost owner;
    public final String[] items;
}
