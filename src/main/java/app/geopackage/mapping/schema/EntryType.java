/*
 * Kinds of schema entry, returned by SchemaEntry.getType: feature tables or tile tables.
 */
package app.geopackage.mapping.schema;

public enum EntryType {

  FEATURE,
  TILE

}
