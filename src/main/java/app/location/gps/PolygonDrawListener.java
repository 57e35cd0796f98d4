/*
 * Adds each drawn polygon to the owner's polygon controller under the stored name, always with a
 * general polygon data-entry fragment.
 */
package app.location.gps;

import java.util.Objects;

import app.map.MapDrawController;
import app.map.drawn.PolygonWrapper;
import app.map.polygon.PolygonLayerController;
import app.polygon.entries.PolygonDataEntriesFragment;

public final class PolygonDrawListener implements MapDrawController.DrawnItemCallback {
   public final MainPresenter owner;
   public final String name;

   @Override
   public final void onDrawnItem(PolygonWrapper polygon) {
      PolygonLayerController polygonController = owner.getPolygonController();
      // Unlike GeofencePolygonListener, there is no null branch: a null polygon makes this check
      // throw before anything is added.
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(polygon, "polygon");
      String name = this.name;
      // Throws NullPointerException if the presenter has no polygon controller yet.
      Objects.requireNonNull(polygonController);
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polygon, "filledPolygon");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
      polygonController.addPolygon(new PolygonDataEntriesFragment(), polygon, name);
   }

   public PolygonDrawListener(MainPresenter owner, String name) {
      this.owner = owner;
      this.name = name;
   }

}
