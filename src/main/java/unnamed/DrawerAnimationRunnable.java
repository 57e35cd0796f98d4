/*
 * Runnable that locks or unlocks the main activity's navigation drawer, looking up the drawer
 * layout and nav view by id at every step. Kinds 0 and 1 run identical steps: stop any running
 * animation, close the drawer without animating, then set lock mode 1. Kind 2 sets mode 0 and then
 * opens the drawer without animating.
 */
package unnamed;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.widget.CustomDrawer;
import com.zenvezo.discovermobile.widget.drawer.LayerControlDrawer;

public final class DrawerAnimationRunnable implements Runnable {

    public final int kind;
    public final Object activity;

    public DrawerAnimationRunnable(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CustomDrawer) ((MainActivity) activity).getViewById(R.id.drawer_layout)).clearAnimation();
                ((CustomDrawer) ((MainActivity) activity).getViewById(R.id.drawer_layout))
                        .closeDrawer((LayerControlDrawer) ((MainActivity) activity).getViewById(R.id.nav_view), false);
                ((CustomDrawer) ((MainActivity) activity).getViewById(R.id.drawer_layout))
                        .setDrawerLockMode(1, (LayerControlDrawer) ((MainActivity) activity).getViewById(R.id.nav_view));
                // The close comes before the lock, so the drawer is already shut when mode 1 is
                // applied.
                return;
            case 1:
                ((CustomDrawer) ((MainActivity) activity).getViewById(R.id.drawer_layout)).clearAnimation();
                ((CustomDrawer) ((MainActivity) activity).getViewById(R.id.drawer_layout))
                        .closeDrawer((LayerControlDrawer) ((MainActivity) activity).getViewById(R.id.nav_view), false);
                ((CustomDrawer) ((MainActivity) activity).getViewById(R.id.drawer_layout))
                        .setDrawerLockMode(1, (LayerControlDrawer) ((MainActivity) activity).getViewById(R.id.nav_view));
                return;
            // The order is the reverse of kinds 0 and 1: mode 0 is set before the open call, so
            // the open is not made while an earlier mode 1 still applies.
            case 2:
                ((CustomDrawer) ((MainActivity) activity).getViewById(R.id.drawer_layout))
                        .setDrawerLockMode(0, (LayerControlDrawer) ((MainActivity) activity).getViewById(R.id.nav_view));
                ((CustomDrawer) ((MainActivity) activity).getViewById(R.id.drawer_layout))
                        .openDrawer((LayerControlDrawer) ((MainActivity) activity).getViewById(R.id.nav_view), false);
                return;
        }
        // Unknown kinds throw NullPointerException.
        throw null;
    }
}
