/*
 * Schema entry for a tile table that reports TILE as its kind and adds no state beyond
 * SchemaEntry.
 */
package app.geopackage.mapping.schema;

import java.io.Serializable;

public class TileDefinition extends SchemaEntry implements Serializable {

  public TileDefinition(String name, String databaseName, int dbLocation) {
    super(name, databaseName, dbLocation);
  }

  @Override
  public EntryType getType() {
    return EntryType.TILE;
  }

}
