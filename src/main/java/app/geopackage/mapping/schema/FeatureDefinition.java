/*
 * Schema entry for a feature table that keeps its geometry type and reports FEATURE as its kind,
 * passing name, table name and id to SchemaEntry.
 */
package app.geopackage.mapping.schema;

import java.io.Serializable;

import mil.nga.sf.GeometryType;

public class FeatureDefinition extends SchemaEntry implements Serializable {
  public GeometryType geometryType;

  public FeatureDefinition(String name, String databaseName, GeometryType geometryType, int tableId) {
    super(name, databaseName, tableId);
    this.geometryType = geometryType;
  }

  @Override
  public EntryType getType() {
    return EntryType.FEATURE;
  }

}
