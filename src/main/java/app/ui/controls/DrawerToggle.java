package app.ui.controls;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import o1.b.a.ActionBarDrawerToggle;
import o1.k.a.DrawerLayout;

import w1.l.c.Intrinsics;

/**
 * While the drawer slides, passes the revealed drawer width to the activity and cross-fades the
 * toolbar navigation icon.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerLayout        drawerLayout;
    public final Toolbar             toolbar;
    public final r1.f.a.c.h.e  navigationView;
    public final PaddingChangeListener paddingChangeListener;
    public final MapChangeListener mapChangeListener;
    public       int                 navigationPadding;
    public       boolean              syncDisabled;
    public       boolean              drawerOpen;

    //region DrawerListener
    @Override
    public void b(View view) {
        Intrinsics.f(view, "drawerView");

        d(1.0F);

        if (e_3) {
            a_3.c(g);
        }
        ((MainActivity) mapChangeListener).moveCameraToLocation();

        drawerOpen = true;
    }

    @Override
    public void c(View view) {
        Intrinsics.f(view, "view");

        d(0.0F);

        if (e_3) {
            a_3.c(f);
        }
        ((MainActivity) mapChangeListener).moveCameraToLocation();

        drawerOpen = false;
    }

    @Override
    public void onDrawerSlide(View view, float f) {
        Intrinsics.f(view, "drawerView");

        // A GONE drawer view is skipped entirely, so neither the base toggle nor the padding or
        // icon reacts.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        super.onDrawerSlide(view, f);

        // The padding is the slide fraction times the navigation view width, passed through n0.
        // For example, 0.25 × 320 gives about 80.
        navigationPadding = (r1.f.a.b.c.p.e.n0(f * this.navigationView.getWidth()));
        ((MainActivity)paddingChangeListener).setMapType(navigationPadding);

        // The icons meet at f = 0.5 with alpha 0. Above it, alpha is (f/0.5 − 1)×255, so 0.75
        // gives 127. Below it, alpha is (1 − f/0.5)×255, so 0.25 gives 127.
        if ((double) f >= 0.5D) {
            this.toolbar.setNavigationIcon(2131230906);
            Drawable navigationIcon = this.toolbar.getNavigationIcon();
            if (navigationIcon == null) {
                Intrinsics.j();
                throw null;
            } else {
                Intrinsics.b(navigationIcon, "toolbar.navigationIcon!!");
                navigationIcon.setAlpha((int) (((double) f / 0.5D - 1) * 255.0D));
            }
        } else {
            this.toolbar.setNavigationIcon(2131231042);
            Drawable navigationIcon = this.toolbar.getNavigationIcon();
            if (navigationIcon == null) {
                Intrinsics.j();
                throw null;
            } else {
                Intrinsics.b(navigationIcon, "toolbar.navigationIcon!!");
                navigationIcon.setAlpha((int) ((1 - (double) f / 0.5D) * 255.0D));
            }
        }
    }
    //endregion

    @Override
    public void e() {
        // While syncDisabled is set, the base e() call is skipped; nothing in this class sets it.
        if (syncDisabled) {
            return;
        }
        super.e();
    }

    /**
     * Both listeners must be MainActivity instances, because the drawer callbacks cast them
     * without checking.
     */
    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, r1.f.a.c.h.e navigationView, PaddingChangeListener paddingChangeListener, MapChangeListener mapChangeListener) {
        super(activity, drawerLayout, toolbar, 2131689859, 2131689858);
        Intrinsics.f(activity, "activity");
        Intrinsics.f(drawerLayout, "drawerLayout");
        Intrinsics.f(toolbar, "toolbar");
        Intrinsics.f(navigationView, "navigationView");
        Intrinsics.f(paddingChangeListener, "paddingChangeListener");
        Intrinsics.f(mapChangeListener, "mapChangeListener");
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.navigationView = navigationView;
        this.paddingChangeListener = paddingChangeListener;
        this.mapChangeListener = mapChangeListener;
    }
}
