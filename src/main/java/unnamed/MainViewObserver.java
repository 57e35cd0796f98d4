/*
 * Observes Boolean LiveData values, routed by caseId. Case 0 passes the value to MainActivity's
 * landscape mode through the presenter's weak view reference. Case 1 stores the value as the route
 * overlay's day mode and redraws the route at the last known location.
 */
package unnamed;

import app.location.gps.MainPresenter;
import app.location.gps.MainView;
import app.map.route.RouteOverlay;
import androidx.lifecycle.Observer;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewObserver implements Observer {
    public final int caseId;
    public final Object owner;

    public MainViewObserver(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                Boolean bool2 = (Boolean) obj;
                MainPresenter mainPresenter = (MainPresenter) this.owner;
                // A null value fails this check with an exception before it is unboxed.
                Intrinsics.checkExpressionValueIsNotNull(bool2, "it");
                boolean booleanValue = bool2.booleanValue();
                WeakReference<MainView> weakReference = mainPresenter.viewWeakReference;
                // An unset weak reference throws, while a reference whose view has been collected
                // is skipped silently.
                if (weakReference != null) {
                    MainView mainView = weakReference.get();
                    if (mainView != null) {
                        ((MainActivity) mainView).setLandscapeMode(booleanValue);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                throw null;
            case 1:
                Boolean bool3 = (Boolean) obj;
                RouteOverlay routeOverlay = (RouteOverlay) this.owner;
                Intrinsics.checkExpressionValueIsNotNull(bool3, "it");
                routeOverlay.dayMode = bool3.booleanValue();
                LatLng latLng = routeOverlay.lastLocation;
                // Without a last location, the day mode is only stored and no redraw happens here.
                if (latLng != null) {
                    routeOverlay.updateRoute(latLng);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
