/*
 * Stores the owning presenter and a name, both fixed at construction, as a map drawing actions
 * listener.
 */
package app.location.gps;

import app.map.MapDrawController;

public final class GeofenceNameHolder implements MapDrawController.ActionsListener {
   public final MainPresenter owner;
   public final String name;

   public GeofenceNameHolder(MainPresenter owner, String name) {
      this.owner = owner;
      this.name = name;
   }

}
