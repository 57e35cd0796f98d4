/*
 * Handles the start and end actions of the manual create-point form for one layer. On start it
 * goes from the controller's parent activity to the main presenter and its view, logs an analytics
 * event, places a marker at the map centre, records the point through the presenter and redraws
 * the drawn items. On end it refreshes the map. Every step is skipped while the controller has no
 * parent, and a missing presenter, view reference or map fragment throws an uninitialised-property
 * exception.
 */
package app.map.point;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import java.lang.ref.WeakReference;

import app.location.gps.MainPresenter;
import app.location.gps.MainPresenter2;
import app.location.gps.MainView;
import app.map.MapDrawController;
import app.ui.item.ItemActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class ManualPointListener implements ItemActionListener {
    public final PointLayerController parent;
    public final String layerName;

    public ManualPointListener(PointLayerController parent, String layerName) {

        Intrinsics.checkParameterIsNotNull(layerName, "name");

        this.parent = parent;
        this.layerName = layerName;
    }

    @Override
    public void onItemStart() {
        PointParent fragmentParent = this.parent.pointParent;
        // With no parent the controller is detached, and starting the form does nothing.
        if (fragmentParent != null) {

            String name = this.layerName;

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            Intrinsics.checkParameterIsNotNull(name, "name");


            MainPresenter2 mainView = pointFragmentParent.mainPresenter;
            // mainPresenter must be set before the form can start; otherwise this throws instead
            // of continuing.
            if (mainView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                throw null;
            }
            MainPresenter presenter = (MainPresenter) mainView;

            Intrinsics.checkParameterIsNotNull(name, "name");

            WeakReference<MainView> viewReference = presenter.viewWeakReference;
            if (viewReference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                throw null;
            }

            // The view is held weakly and may already be gone; then no marker is placed, but the
            // point is still recorded below.
            MainView activeView = viewReference.get();
            if (activeView != null) {
                MainActivity viewActivity = (MainActivity) activeView;

                Intrinsics.checkParameterIsNotNull(name, "name");
                MapFragment map = viewActivity.mapFragment;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                    throw null;
                }

                MapDrawController mapDraw = (MapDrawController) map.drawController;
                mapDraw.services.analyticsModule.logEvent("android_add_point_manually", null);
                // Place the new point at the current map centre
                mapDraw.addMarker(((MapFragment) mapDraw.view).getCenterLatLng(), name);
            }


            // Runs whether or not the marker was placed above; the reference is fetched again
            // after addPoint, and the redraw is skipped if the weak view has been cleared.
            presenter.addPoint(name);
            WeakReference<MainView> viewRef = presenter.viewWeakReference;
            if (viewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewWeakReference");
                throw null;
            }

            MainView view = viewRef.get();

            if (view != null) {
                ((MainActivity) view).redrawDrawnItems();
            }


        }
    }

    @Override
    public void onItemEnd() {
        // Ending the form only refreshes the map, and does nothing while the controller has no
        // parent.
        PointParent fragmentParent = this.parent.pointParent;
        if (fragmentParent != null) {

            MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            pointFragmentParent.refreshMap();

        }
    }
}
