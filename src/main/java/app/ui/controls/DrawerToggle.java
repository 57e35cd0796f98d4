/*
 * Drawer toggle that ties the drawer's open state and slide position to the toolbar icon and the
 * map. On each open or close it asks the activity to move the camera to the location and records
 * drawerOpen. While the drawer slides, it turns the slide fraction into a pixel padding, passes
 * that on as the map type, and cross-fades between the menu and back-arrow icons. Both listener
 * arguments are cast to MainActivity, so any other implementation fails at the first drawer event.
 */
package app.ui.controls;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerLayout        drawerLayout;
    public final Toolbar             toolbar;
    public final com.google.android.material.navigation.NavigationView  navigationView;
    public final PaddingChangeListener paddingChangeListener;
    public final MapChangeListener mapChangeListener;
    /**
     * This is the last padding computed in onDrawerSlide, in pixels, as a share of the navigation
     * view's width.
     */
    public       int                 navigationPadding;
    public       boolean              syncDisabled;
    /**
     * This is true from onDrawerOpened until onDrawerClosed.
     */
    public       boolean              drawerOpen;

    //region DrawerListener
    @Override
    public void onDrawerOpened(View view) {
        Intrinsics.checkParameterIsNotNull(view, "drawerView");

        super.onDrawerOpened(view);
        ((MainActivity) mapChangeListener).moveCameraToLocation();

        drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        super.onDrawerClosed(view);
        ((MainActivity) mapChangeListener).moveCameraToLocation();

        drawerOpen = false;
    }

    @Override
    public void onDrawerSlide(View view, float f) {
        Intrinsics.checkParameterIsNotNull(view, "drawerView");

        // A gone drawer view skips slide updates, so the padding and the icon keep their last
        // state.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        super.onDrawerSlide(view, f);

        // The padding is the slide fraction times the navigation view width, passed through roundToInt.
        // For example, 0.25 × 320 gives about 80.
        navigationPadding = (kotlin.math.MathKt.roundToInt(f * this.navigationView.getWidth()));
        ((MainActivity)paddingChangeListener).setMapType(navigationPadding);

        // Below half open, the menu icon fades out, from alpha 255 at 0 to 0 at 0.5. From half
        // open, the back arrow fades in, from 0 at 0.5 to 255 at 1. For example, f = 0.75 gives
        // (0.75 / 0.5 − 1) × 255 = 127.5, which is cast to 127.
        if ((double) f >= 0.5D) {
            // The icon is set first, so the alpha change below applies to the drawable that was
            // just set.
            this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            Drawable navigationIcon = this.toolbar.getNavigationIcon();
            if (navigationIcon == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                Intrinsics.checkExpressionValueIsNotNull(navigationIcon, "toolbar.navigationIcon!!");
                navigationIcon.setAlpha((int) (((double) f / 0.5D - 1) * 255.0D));
            }
        } else {
            this.toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
            Drawable navigationIcon = this.toolbar.getNavigationIcon();
            if (navigationIcon == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                Intrinsics.checkExpressionValueIsNotNull(navigationIcon, "toolbar.navigationIcon!!");
                // For example, f = 0.1 gives (1 − 0.1 / 0.5) × 255 = 204.
                navigationIcon.setAlpha((int) ((1 - (double) f / 0.5D) * 255.0D));
            }
        }
    }
    //endregion

    @Override
    public void syncState() {
        // While syncDisabled is set, the base syncState() call is skipped; nothing in this class sets it.
        if (syncDisabled) {
            return;
        }
        super.syncState();
    }

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, com.google.android.material.navigation.NavigationView navigationView, PaddingChangeListener paddingChangeListener, MapChangeListener mapChangeListener) {
        // The two strings are the toggle's content descriptions for the open and closed states.
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(drawerLayout, "drawerLayout");
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
        Intrinsics.checkParameterIsNotNull(navigationView, "navigationView");
        Intrinsics.checkParameterIsNotNull(paddingChangeListener, "paddingChangeListener");
        Intrinsics.checkParameterIsNotNull(mapChangeListener, "mapChangeListener");
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.navigationView = navigationView;
        this.paddingChangeListener = paddingChangeListener;
        this.mapChangeListener = mapChangeListener;
    }
}
