/*
 * Receives the result of a map drawing session and routes it by outcome. A null polygon means
 * drawing ended without a shape: the activity behind the presenter's weak view reference leaves
 * draw mode and redraws the map, and nothing happens if that view is already gone. A non-null
 * polygon is added to the presenter's polygon controller under the stored name. The data-entry
 * fragment attached to it depends only on that name, so the same callback serves both geofence and
 * plain polygon drawing.
 */
package app.location.gps;

import java.util.Objects;

import app.geo.geofence.GeofenceRepository;
import app.map.MapDrawController;
import app.map.drawn.PolygonWrapper;
import app.map.polygon.PolygonLayerController;
import app.polygon.entries.PolygonDataEntriesFragment;
import app.polygon.geofence.GeofencePolygonDataEntriesFragment;
import app.sync.ServiceContainer;
import com.zenvezo.discovermobile.activities.main.MainActivity;

public final class GeofencePolygonListener implements MapDrawController.DrawnItemCallback {
   public final MainPresenter owner;
   public final String name;

   public GeofencePolygonListener(MainPresenter owner, String name) {
      this.owner = owner;
      this.name = name;
   }

   @Override
   public void onDrawnItem(PolygonWrapper polygon) {
      if (polygon == null) {
         MainView view = MainPresenter.getViewWeakReference(owner).get();
         if (view != null) {
            // The cast assumes the presenter's view is the main activity; any other view type
            // throws ClassCastException here.
            MainActivity activity = (MainActivity) view;
            activity.exitDrawMode();
            activity.refreshMap();
         }

      } else {

         ServiceContainer useCaseFactory = owner.useCaseFactory;
         // The presenter's useCaseFactory must be set before a polygon arrives; otherwise this
         // throws UninitializedPropertyAccessException.
         if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
         }

         GeofenceRepository geofenceUseCase = useCaseFactory.geofenceRepository;
         String currentName = name;
         // The returned tag is not used; the branch below compares against the literal.
         geofenceUseCase.getClippedTag();
         // Calling equals on the literal also handles a null name. For example, "geofence_clipped"
         // gets the geofence fragment, while any other name, including null, gets the general one.
         if ("geofence_clipped".equals(currentName)) {
            PolygonLayerController polygonController = owner.getPolygonController();
            String polygonName = name;
            Objects.requireNonNull(polygonController);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polygon, "filledPolygon");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polygonName, "name");
            polygonController.addPolygon(new GeofencePolygonDataEntriesFragment(), polygon, polygonName);
         } else {
            PolygonLayerController polygonController = owner.getPolygonController();
            String polygonName = name;
            Objects.requireNonNull(polygonController);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polygon, "filledPolygon");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polygonName, "name");
            polygonController.addPolygon(new PolygonDataEntriesFragment(), polygon, polygonName);
         }

      }
   }

}
