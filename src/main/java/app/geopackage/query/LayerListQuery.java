/*
 * Builds the ordered list of layer configurations for one GeoPackage file. It walks the first
 * cached schema entry list, skips entries whose table does not exist in the GeoPackage, and builds
 * a LayerConfig for each remaining table with its geometry type, visibility, editability and
 * thematic settings. The tables geofence_clipped and tracks_dm_clipped are moved to the front.
 * Null is returned when the layer cache is empty or its first entry list is null.
 */
package app.geopackage.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.geopackage.mapping.schema.EntryType;
import app.geopackage.mapping.schema.SchemaEntry;
import app.models.GeometryType2;
import app.models.LayerConfig;
import map.layer.thematic.ThematicConfig;
import mil.nga.geopackage.GeoPackage;

public final class LayerListQuery implements GeoPackageFunction {
   public final GeoPackageLayers layers;
   public final String fileName;

   public LayerListQuery(GeoPackageLayers layers, String fileName) {
      this.layers = layers;
      this.fileName = fileName;
   }

   @Override
   public final Object apply(GeoPackage geoPackage) {
      GeoPackageLayers layers = this.layers;
      String fileName = this.fileName;
      Object result = null;
      if(!layers.cachedLayers.isEmpty()) {
         List entries = (List)layers.cachedLayers.get(0);
         LayerConfig geofenceLayer = null;
         ArrayList layerConfigs = new ArrayList();
         Map thematicModels = layers.getThematicModels(fileName);
         if(entries != null) {
            // Positions start at 1 and advance for every entry, including skipped ones, so
            // positions follow schema order and can have gaps.
            int position = 1;
            LayerConfig tracksLayer = null;
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
               SchemaEntry entry = (SchemaEntry)iterator.next();
               EntryType entryType = entry.getType();
               EntryType featureType = EntryType.FEATURE;
               boolean isFeature;
               if(entryType == featureType) {
                  isFeature = true;
               } else {
                  isFeature = false;
               }

               GeometryType2 layerType = layers.getLayerType(entry, isFeature);
               boolean visible = entry.visible;
               String tableName = entry.tableName;
               if(geoPackage.isTable(tableName)) {
                  boolean editable = layers.isLayerEditable(tableName, fileName);
                  // A table with no thematic model gets null here.
                  ThematicConfig thematic = (ThematicConfig)thematicModels.get(tableName);
                  LayerConfig layerConfig = new LayerConfig(position, isFeature, visible, tableName, layerType, editable, thematic);
                  if(tableName.equals("geofence_clipped")) {
                     geofenceLayer = layerConfig;
                  } else if(tableName.equals("tracks_dm_clipped")) {
                     tracksLayer = layerConfig;
                  } else {
                     layerConfigs.add(layerConfig);
                  }
               }

               ++position;
            }

            // Geofence is inserted at index 0 first and tracks after it, so the final order is
            // tracks, geofence, then the rest. For example, entries a, geofence_clipped,
            // tracks_dm_clipped, b give tracks (3), geofence (2), a (1), b (4).
            if(geofenceLayer != null) {
               layerConfigs.add(0, geofenceLayer);
            }

            if(tracksLayer != null) {
               layerConfigs.add(0, tracksLayer);
            }

            result = layerConfigs;
         }
      }

      return result;
   }
}
