/*
 * Consumer for Boolean values sent to MainActivity, where kind selects the reaction. Kind 0 moves
 * the scale bar up or down with a 500 ms animation when it is visible. Kind 1 checks whether the
 * layer-control drawer nav_view is shown and what orientation the activity requested. It then
 * posts one of the three DrawerAnimationRunnable variants after 100 ms, unlocks the drawer, or
 * records in MapPreferences whether the layer control is open. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import app.lorvinia.style.tabs.BottomMarginAnimation;
import app.location.gps.LocationController;
import app.settings.map.MapPreferences;
import app.sync.ServiceContainer;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.ScaleBar;
import com.zenvezo.discovermobile.widget.CustomDrawer;
import com.zenvezo.discovermobile.widget.drawer.LayerControlDrawer;

public final class MainActivityToggleConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public MainActivityToggleConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object value) {
        // Stays 0 when the value is false, so the scale bar goes back to no offset.
        int bottomOffset = 0;
        switch (this.kind) {
            case 0:
                Boolean raised = (Boolean) value;
                MainActivity mainActivity = (MainActivity) this.target;
                // A null value makes this check throw before any view is touched.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(raised, "it");
                boolean booleanValue = raised.booleanValue();
                String tag = MainActivity.TAG;
                ScaleBar scaleBar = (ScaleBar) mainActivity.getViewById(R.id.scale_bar);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(scaleBar, "scale_bar");
                // A hidden scale bar is left where it is.
                if (scaleBar.getVisibility() != View.GONE) {
                    ScaleBar visibleScaleBar = (ScaleBar) mainActivity.getViewById(R.id.scale_bar);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(visibleScaleBar, "scale_bar");
                    // An INVISIBLE scale bar is treated like a GONE one.
                    if (visibleScaleBar.getVisibility() != View.INVISIBLE) {
                        Context applicationContext = mainActivity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                        Resources resources = applicationContext.getResources();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "applicationContext.resources");
                        float density = resources.getDisplayMetrics().density;
                        if (booleanValue) {
                            // 60 density-independent pixels converted to pixels and truncated.
                            // Example: density 2.75 gives (int) 165.0 = 165, and density 1.5 gives
                            // 90.
                            bottomOffset = (int) (density * 60);
                        }
                        ScaleBar animatedScaleBar = (ScaleBar) mainActivity.getViewById(R.id.scale_bar);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(animatedScaleBar, "scale_bar");
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(animatedScaleBar, "view");
                        // The animation is built from the scale bar and the target offset and runs
                        // for 500 ms.
                        BottomMarginAnimation bottomMarginAnimation = new BottomMarginAnimation(animatedScaleBar, bottomOffset);
                        bottomMarginAnimation.setDuration(500L);
                        animatedScaleBar.startAnimation(bottomMarginAnimation);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean toggled = (Boolean) value;
                MainActivity hostActivity = (MainActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toggled, "it");
                // The value is checked for null, but its content does not change what kind 1 does.
                toggled.booleanValue();
                String drawerTag = MainActivity.TAG;
                ((CustomDrawer) hostActivity.getViewById(R.id.drawer_layout)).clearAnimation();
                // This branch handles the case where nav_view is neither visible nor open in the
                // drawer layout.
                if (!((CustomDrawer) hostActivity.getViewById(R.id.drawer_layout)).isDrawerVisible((LayerControlDrawer) hostActivity.getViewById(R.id.nav_view)) && !((CustomDrawer) hostActivity.getViewById(R.id.drawer_layout)).isDrawerOpen((LayerControlDrawer) hostActivity.getViewById(R.id.nav_view))) {
                    // Only the sensor portrait orientation uses the delayed runnables.
                    if (hostActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                        // Inside this branch nav_view is already known not to be open, so the
                        // outcome rests on hostActivity.isDrawerOpen().
                        if (hostActivity.isDrawerOpen() || ((CustomDrawer) hostActivity.getViewById(R.id.drawer_layout)).isDrawerOpen((LayerControlDrawer) hostActivity.getViewById(R.id.nav_view))) {
                            new Handler().postDelayed(new DrawerAnimationRunnable(1, hostActivity), 100L);
                            // Opening the layer control through runnable 1 is recorded as opened
                            // in MapPreferences.
                            LocationController locationController = hostActivity.locationHandler;
                            if (locationController != null) {
                                MapPreferences settingsUseCase = locationController.getUseCaseFactory().get().mapPreferences;
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settingsUseCase, "locationHandler.useCaseF\u2026y.get().settingsUseCase()");
                                settingsUseCase.setLayerControlOpened(true);
                                return;
                            }
                            // If locationHandler is unset, Intrinsics.throwUninitializedPropertyAccessException is called with its name and
                            // throw null raises a NullPointerException.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                            throw null;
                        }
                        // Sensor portrait with no drawer open records the layer control as closed
                        // and posts nothing.
                        LocationController locationController = hostActivity.locationHandler;
                        if (locationController != null) {
                            MapPreferences settingsUseCase = locationController.getUseCaseFactory().get().mapPreferences;
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settingsUseCase, "locationHandler.useCaseF\u2026y.get().settingsUseCase()");
                            settingsUseCase.setLayerControlOpened(false);
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                        throw null;
                    }
                    // In every other orientation, the stored opened flag decides whether runnable
                    // 2 is posted, and the drawer lock mode for nav_view is then set to 0.
                    LocationController locationController = hostActivity.locationHandler;
                    if (locationController != null) {
                        MapPreferences settingsUseCase = locationController.getUseCaseFactory().get().mapPreferences;
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settingsUseCase, "locationHandler.useCaseF\u2026y.get().settingsUseCase()");
                        // When the layer control was last stored as opened, its animation runnable
                        // is posted before setDrawerLockMode is called.
                        if (settingsUseCase.isLayerControlOpened()) {
                            ((CustomDrawer) hostActivity.getViewById(R.id.drawer_layout)).clearAnimation();
                            new Handler().postDelayed(new DrawerAnimationRunnable(2, hostActivity), 100L);
                        }
                        ((CustomDrawer) hostActivity.getViewById(R.id.drawer_layout)).setDrawerLockMode(0, (LayerControlDrawer) hostActivity.getViewById(R.id.nav_view));
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                    throw null;
                } else if (hostActivity.getRequestedOrientation() == 7) {
                    // Runnable 0 is posted after 100 ms and the layer control is recorded as
                    // opened.
                    new Handler().postDelayed(new DrawerAnimationRunnable(0, hostActivity), 100L);
                    LocationController locationController = hostActivity.locationHandler;
                    if (locationController != null) {
                        MapPreferences settingsUseCase = locationController.getUseCaseFactory().get().mapPreferences;
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settingsUseCase, "locationHandler.useCaseF\u2026y.get().settingsUseCase()");
                        settingsUseCase.setLayerControlOpened(true);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                    throw null;
                } else {
                    ((CustomDrawer) hostActivity.getViewById(R.id.drawer_layout)).setDrawerLockMode(0, (LayerControlDrawer) hostActivity.getViewById(R.id.nav_view));
                    return;
                }
            default:
                throw null;
        }
    }
}
