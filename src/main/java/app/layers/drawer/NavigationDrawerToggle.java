/*
 * Couples a DrawerLayout to the toolbar and a NavigationView. The constructor caps the drawer's
 * width. The drawer callbacks publish how many pixels of the drawer show through
 * NavigationStateLiveData.instance, and they swap and fade the toolbar's navigation icon. Sliding
 * publishes the width scaled by the offset, opening publishes the full laid-out width and closing
 * publishes zero, so observers can track the drawer without holding this toggle.
 */
package app.layers.drawer;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.google.android.material.navigation.NavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationDrawerToggle extends ActionBarDrawerToggle {
    /**
     * Set true at construction, then set by onDrawerOpened and onDrawerClosed; sliding leaves it
     * unchanged.
     */
    public boolean drawerOpen;
    public final FragmentActivity activity;
    public final Toolbar toolbar;
    public final NavigationView navigationView;

    public NavigationDrawerToggle(FragmentActivity activity_,DrawerLayout drawerLayout,Toolbar toolbar_, NavigationView navigationView_){
        /// 这种形式就是调用父类的构造函数
        super(activity_,drawerLayout,toolbar_, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        Intrinsics.checkParameterIsNotNull(activity_, "activity");
        Intrinsics.checkParameterIsNotNull(drawerLayout, "drawerLayout");
        Intrinsics.checkParameterIsNotNull(toolbar_, "toolbar");
        Intrinsics.checkParameterIsNotNull(navigationView_, "navigationView");

        activity = activity_;
        toolbar = toolbar_;
        navigationView = navigationView_;
        drawerOpen = true;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "activity.windowManager");
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The drawer gets 45% of the screen width or the nav_view_width dimension, whichever is
        // smaller: on a 1080 px screen 45% is 486, so a 600 px dimension yields 486.
        int width0 = (int) (displayMetrics.widthPixels * 0.45);
        int width1 = activity.getResources().getDimensionPixelSize(R.dimen.nav_view_width);
        int width2 = Math.min(width0, width1);
        // The navigation view must already have layout params, as it does once placed in its
        // parent, or the width assignment throws NullPointerException.
        ViewGroup.LayoutParams layoutParams = navigationView_.getLayoutParams();
        layoutParams.width = width2;
        navigationView_.setLayoutParams(layoutParams);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkParameterIsNotNull(drawerView, "drawerView");
        // A hidden drawer neither changes the icon nor publishes a width.
        if (drawerView.getVisibility() == View.GONE) {
            return;
        }
        super.onDrawerSlide(drawerView, slideOffset);
        // Visible width in pixels: a 486 px drawer at offset 0.5 publishes 243.
        int n0 = kotlin.math.MathKt.roundToInt(navigationView.getWidth() * slideOffset);
        NavigationStateLiveData.instance.setValue(n0);

        // The icon switches at the midpoint. At offset 0.75 the close icon gets alpha (1.5 - 1) *
        // 255 = 127, and at 0.25 the menu icon gets (1 - 0.5) * 255 = 127, so both icons are
        // transparent at exactly 0.5.
        if(slideOffset >= 0.5){
            toolbar.setNavigationIcon(R.drawable.ic_close_white);
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if(navigationIcon == null){
              Intrinsics.throwNpe();
              throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(navigationIcon, "toolbar.navigationIcon!!");
            navigationIcon.setAlpha((int)((slideOffset / 0.5 - 1.0) * 255));
        }else{
            toolbar.setNavigationIcon(R.drawable.ic_menu_white);
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(navigationIcon, "toolbar.navigationIcon!!");
            navigationIcon.setAlpha((int) ((1 - slideOffset / 0.5) * 255));
        }
    }

    @Override
    public void onDrawerOpened(View view) {
        Intrinsics.checkParameterIsNotNull(view, "drawerView");
        super.onDrawerOpened(view);
        drawerOpen = true;
        // The laid-out width, as onDrawerSlide uses, so the capped width from the constructor is
        // published.
        int value = navigationView.getWidth();
        NavigationStateLiveData.instance.setValue(value);
    }

    @Override
    public void onDrawerClosed(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onDrawerClosed(view);
        drawerOpen = false;
        // Zero tells observers that no part of the drawer is showing.
        NavigationStateLiveData.instance.setValue(0);
    }

    @Override
    public void syncState() {
        super.syncState();
    }
}
