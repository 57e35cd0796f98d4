package app.geopackage.mapping.schema;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The tables the user has hidden, per GeoPackage: a TableSchema for each database name, kept in
 * SharedPreferences. The "databases" set names the databases with hidden tables, and each of them
 * has one string set of feature tables and one of tile tables (featureTablesKey, tileTablesKey).
 * One instance serves the app; it is created under lock and filled by initialize.
 */
public class LayerStore {
    public static final String DATABASES_KEY = "databases";

    public static volatile LayerStore instance;
    public static final Lock lock = new ReentrantLock();

    public final SharedPreferences preferences;
    /** Database name to the tables hidden in it. */
    public final Map<String, TableSchema> layers = new HashMap<>();

    public LayerStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Loads the stored hidden tables into layers.
     */
    public void initialize() {
        layers.clear();
        Set<String> databases = preferences.getStringSet(DATABASES_KEY, null);
        if (databases == null) {
            return;
        }
        for (String database : databases) {
            Set<String> features = preferences.getStringSet(database + "_feature_tables", null);
            if (features != null) {
                for (String table : features) {
                    addTable(new FeatureDefinition(database, table, null, 0), false);
                }
            }
            Set<String> tiles = preferences.getStringSet(database + "_tile_tables", null);
            if (tiles != null) {
                for (String table : tiles) {
                    addTable(new TileDefinition(database, table, 0), false);
                }
            }
        }
    }

    public String featureTablesKey(SchemaEntry entry) {
        return entry.name + "_feature_tables";
    }

    public String tileTablesKey(SchemaEntry entry) {
        return entry.name + "_tile_tables";
    }

    /** The stored-set key of a database's hidden feature tables. */
    public String featureTablesKey(String database) {
        return database + "_feature_tables";
    }

    /** The stored-set key of a database's hidden tile tables. */
    public String tileTablesKey(String database) {
        return database + "_tile_tables";
    }

    /**
     * True when the entry's table is stored as hidden in the entry's database.
     */
    public boolean isHidden(SchemaEntry entry) {
        TableSchema schema = layers.get(entry.name);
        if (schema == null) {
            return false;
        }
        return entry.getType() == EntryType.FEATURE
                ? schema.features.containsKey(entry.tableName)
                : schema.tiles.containsKey(entry.tableName);
    }

    /**
     * Adds the entry's table to its database's schema and, when persist is set, to the stored
     * sets as well (written at once with commit).
     */
    public void addTable(SchemaEntry entry, boolean persist) {
        TableSchema schema = layers.get(entry.name);
        if (schema == null) {
            schema = new TableSchema(entry.name);
            layers.put(entry.name, schema);
        }
        String key;
        if (entry.getType() == EntryType.FEATURE) {
            schema.features.put(entry.tableName, (FeatureDefinition) entry);
            key = featureTablesKey(entry);
        } else {
            schema.tiles.put(entry.tableName, (TileDefinition) entry);
            key = tileTablesKey(entry);
        }
        if (persist) {
            SharedPreferences.Editor editor = preferences.edit();
            Set<String> databases = new HashSet<>();
            Set<String> storedDatabases = preferences.getStringSet(DATABASES_KEY, null);
            if (storedDatabases != null) {
                databases.addAll(storedDatabases);
            }
            databases.add(entry.name);
            editor.putStringSet(DATABASES_KEY, databases);
            Set<String> tables = new HashSet<>();
            Set<String> storedTables = preferences.getStringSet(key, null);
            if (storedTables != null) {
                tables.addAll(storedTables);
            }
            tables.add(entry.tableName);
            editor.putStringSet(key, tables);
            editor.commit();
        }
    }
}
