/*
 * Common base for feature and tile entries, holding a display name, a fixed database table name
 * and visibility flags; subclasses report their kind through getType.
 */
package app.geopackage.mapping.schema;

import java.io.Serializable;

public abstract class SchemaEntry implements Serializable {

  public boolean hidden = false;
  public boolean visible = true;
  public String name;
  public final String tableName;

  public SchemaEntry(String name, String databaseName, int ID) {
    this.name = name;
    this.tableName = databaseName;
  }

  public abstract EntryType getType();
}
