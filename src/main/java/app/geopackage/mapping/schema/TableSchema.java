/*
 * Holds one schema's feature and tile definitions in maps keyed by string; the getters return the
 * maps' value views, so later additions to the maps show up in them.
 */
package app.geopackage.mapping.schema;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TableSchema {

  public final Map<String, FeatureDefinition> features = new HashMap<>();
  public final Map<String, TileDefinition> tiles = new HashMap<>();
  public String name;

  public TableSchema(String name) {
    this.name = name;
  }

  public Collection<FeatureDefinition> getFeatures() {
    return features.values();
  }

  public Collection<TileDefinition> getTiles() {
    return tiles.values();
  }
}
