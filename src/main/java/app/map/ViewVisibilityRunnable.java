/*
 * Runnable that sets the stored visibility on the view when run, so the change can be queued, for
 * example with a Handler.
 */
package app.map;

import android.view.View;

public final class ViewVisibilityRunnable implements Runnable {
    public final View view;
    public final int visibility;

    @Override
    public final void run() {
        this.view.setVisibility(this.visibility);
    }

    public ViewVisibilityRunnable(View view, int visibility) {


        this.view = view;
        this.visibility = visibility;
    }
}
