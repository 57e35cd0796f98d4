/*
 * Lists the tile table names of a GeoPackage, and returns an empty list instead of failing when no
 * GeoPackage is given.
 */
package app.geopackage.query;

import java.util.ArrayList;

import mil.nga.geopackage.GeoPackage;

public final class TileTablesQuery implements GeoPackageFunction {
   public final GeoPackageLayers layers;

   public TileTablesQuery(GeoPackageLayers layers) {
      this.layers = layers;
   }

   @Override
   public final Object apply(GeoPackage geoPackage) {
      Object tables;
      if(geoPackage == null) {
         tables = new ArrayList<>();
      } else {
         tables = geoPackage.getTileTables();
      }

      return tables;
   }
}
