/*
 * Lists the feature, tile and gridded-coverage tables of one named GeoPackage as schema entries
 * and records that list in the layers' cache. It clears the cache, then looks for the database
 * name among the manager's databases. A database whose header fails validation is deleted.
 * Otherwise it builds one FeatureDefinition per feature table and one TileDefinition per tile or
 * coverage table. Errors are collected rather than thrown. When any occurred and the integrity
 * check also fails, the database is deleted. An unknown or header-invalid database yields an empty
 * list.
 */
package app.geopackage.query;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cache.feature.FeatureDaoAccessor;
import app.geopackage.mapping.schema.FeatureDefinition;
import app.geopackage.mapping.schema.SchemaEntry;
import app.geopackage.mapping.schema.TileDefinition;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.contents.ContentsDao;
import mil.nga.geopackage.contents.ContentsDataType;
import mil.nga.geopackage.tiles.user.TileDao;
import mil.nga.sf.GeometryType;

public final class GeoPackageTableLister
    implements GeoPackageFunction<List<SchemaEntry>> {

  public final GeoPackageLayers layers;
  public final String databaseName;

  @Override
  public final List<SchemaEntry> apply(GeoPackage geoPackage) {
    List<SchemaEntry> results;
    GeoPackageLayers layers = this.layers;
    String databaseName = this.databaseName;
    // The cache is cleared on every call, so afterwards it holds at most the one list this call
    // adds.
    layers.cachedLayers.clear();

    GeoPackageManager manager = layers.geoPackageManager;
    Iterator packages;
    // A null manager and a null database collection both lead to an empty result.
    if (manager != null && manager.databases() != null) {
      packages = layers.geoPackageManager.databases().iterator();
    } else {
      packages = null;
    }

    if (packages == null) {
      results = new ArrayList<>();
    } else {
      while (true) {
        if (packages.hasNext()) {
          String next = (String) packages.next();
          // Only entries equal to databaseName are processed; every other entry is skipped.
          if (!next.equals(databaseName)) {
            continue;
          }
          // On a bad header, the entry is dropped from the iterator only if the delete succeeded.
          // In either case the loop moves on to the next entry.
          if (!layers.geoPackageManager.validateHeader(next)) {
            if (layers.geoPackageManager.delete(next)) {
              packages.remove();
            }
            continue;
          } else {
            List<Exception> errors = new ArrayList();
            results = new ArrayList<>();

            try {
              ContentsDao contentsDao = geoPackage.getContentsDao();
              List<String> featureTables;
              try {
                featureTables = geoPackage.getFeatureTables();
              } catch (Exception e) {
                errors.add(e);
                // A failure to list feature tables only skips the feature definitions. The tile
                // pass below still runs.
                featureTables = null;
              }

              List<String> tableNames;
              if (featureTables != null) {
                // One try wraps the whole loop, so an exception from one table's definition or its
                // flags stops the remaining feature tables. Definitions added before it stay in
                // results.
                try {
                  for (Object name : featureTables) {
                    String str = (String) name;
                    // If counting rows or reading the geometry type fails, the defaults of 0 rows
                    // and a null type are kept. The failure is only logged, not added to errors,
                    // and the table is still listed.
                    int rowCount = 0;
                    GeometryType type = null;
                    try {
                      rowCount =
                          FeatureDaoAccessor.instance.<Integer>useFeatureDao(
                              geoPackage,
                              str,
                              new FeatureCountOperation(layers))
                              .intValue();
                      Contents contents =
                          contentsDao.queryForId(str);
                      type = contents.getGeometryColumns().getGeometryType();
                    } catch (Exception e) {
                      Log.w(GeoPackageTableLister.class.getSimpleName(), Log.getStackTraceString(e));
                    }

                    FeatureDefinition definition =
                        new FeatureDefinition(next, str, type, rowCount);
                    // Hidden comes from the layer config and visible from isTableEditable; the two
                    // are set independently.
                    definition.hidden = layers.layerConfig.isHidden(definition);
                    definition.visible = layers.isTableEditable(geoPackage, str);
                    results.add(definition);
                  }
                } catch (Exception e) {
                  errors.add(e);
                }
              }

              // Tile tables and gridded-coverage tables share one name list and are both read
              // through the tile DAO.
              tableNames = new ArrayList();
              try {
                List<String> tileTables = geoPackage.getTileTables();
                if (tileTables != null) {
                  tableNames.addAll(tileTables);
                }

                List<String> tables =
                    geoPackage.getTables(mil.nga.geopackage.extension.coverage.CoverageDataCore.GRIDDED_COVERAGE);
                if (tables != null) {
                  tableNames.addAll(tables);
                }
              } catch (Exception e) {
                errors.add(e);
              }

              if (!tableNames.isEmpty()) {
                // As with features, one failing tile table ends the loop. Definitions added before
                // it are kept.
                try {
                  for (Object name : tableNames) {
                    String str = (String) name;
                    TileDao tileDao = geoPackage.getTileDao(str);
                    int rowCount = tileDao.count();
                    TileDefinition definition =
                        new TileDefinition(next, str, rowCount);
                    definition.hidden = layers.layerConfig.isHidden(definition);
                    definition.visible = layers.isTableEditable(geoPackage, str);
                    results.add(definition);
                  }
                } catch (Exception e) {
                  errors.add(e);
                }
              }
            } catch (Exception e) {
              errors.add(e);
            }

            // A package that failed to load and fails the integrity check is deleted.
            if (errors.isEmpty()) {
              layers.cachedLayers.add(results);
            } else if (!layers.geoPackageManager.validateIntegrity(next)
                && layers.geoPackageManager.delete(next)) {
              packages.remove();
            } else {
              // When the integrity check passes or the delete fails, the partial results are still
              // cached.
              layers.cachedLayers.add(results);
            }
            // The results are returned even when the database was just deleted.
            return results;
          }
        }

        // This is reached when the iterator runs out without returning a list for a matching entry
        // with a valid header.
        results = new ArrayList<>();
        break;
      }
    }

    return results;
  }

  public GeoPackageTableLister(GeoPackageLayers layers, String databaseName) {
    this.layers = layers;
    this.databaseName = databaseName;
  }
}
