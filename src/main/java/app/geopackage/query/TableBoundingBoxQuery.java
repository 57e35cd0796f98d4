/*
 * Computes one bounding box that covers all the feature tables making up a configured layer. It
 * looks up the layer's feature definitions, reads each definition's contents bounding box and
 * unions them. Tables with no box are skipped, and null is returned when no table has one.
 */
package app.geopackage.query;

import java.util.Collection;

import app.geopackage.mapping.schema.FeatureDefinition;
import app.map.util.MapDomainUtils;
import mil.nga.geopackage.BoundingBox;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.contents.ContentsDao;
import mil.nga.geopackage.tiles.TileBoundingBoxUtils;

public final class TableBoundingBoxQuery implements GeoPackageFunction {
   public final GeoPackageLayers layers;
   public final String tableName;

   public TableBoundingBoxQuery(GeoPackageLayers layers, String tableName) {
      this.layers = layers;
      this.tableName = tableName;
   }

   @Override
   public final Object apply(GeoPackage geoPackage) {
      GeoPackageLayers layers = this.layers;
      String tableName = this.tableName;
      // tableName must name a layer in layerConfig.layers, because the lookup result is used
      // without a null check.
      Collection<FeatureDefinition> definitions = layers.layerConfig.layers.get(tableName).getFeatures();
      BoundingBox boundingBox = null;
      if(!definitions.isEmpty()) {
         ContentsDao contentsDao = geoPackage.getContentsDao();
         for (FeatureDefinition definition : definitions) {
            BoundingBox tableBox = MapDomainUtils.getContentsBoundingBox(contentsDao, definition.tableName);
            if(tableBox != null) {
               // The first non-null box seeds the result and later boxes widen it, so boxes A,
               // none and B give the union of A and B.
               if(boundingBox != null) {
                  boundingBox = TileBoundingBoxUtils.union(boundingBox, tableBox);
               } else {
                  boundingBox = tableBox;
               }
            }
         }
      }

      return boundingBox;
   }
}
