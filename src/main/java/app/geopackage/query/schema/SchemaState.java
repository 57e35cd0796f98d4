package app.geopackage.query.schema;

/**
 * Whether the project's layers changed since the map last drew them. Whoever edits a layer sets
 * dirty; the map's draw controller clears it when it refreshes the layers.
 */
public final class SchemaState {
    public boolean dirty;
}
