/*
 * Resets the main activity's navigation chrome: it picks the toolbar icon from the toggle's drawer
 * state, turns off the drawer indicator, sets the drawer lock mode and clears the toolbar
 * container's padding.
 */
package app.location.gps;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.widget.CustomDrawer;

import app.ui.controls.DrawerToggle;

public final class DrawerResetRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    DrawerToggle toggle = this.activity.toggle;
    // drawerOpen is read when the runnable executes, so the icon follows the drawer state at that
    // moment, not when the runnable was created.
    if (toggle.drawerOpen) {
      toggle.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    } else {
      toggle.toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
    }
    toggle.setDrawerIndicatorEnabled(false);
    ((CustomDrawer) this.activity.getViewById(R.id.drawer_layout)).setDrawerLockMode(3);
    this.activity.getViewById(R.id.toolbar_constraint_layout).setPadding(0, 0, 0, 0);
  }

  public DrawerResetRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
