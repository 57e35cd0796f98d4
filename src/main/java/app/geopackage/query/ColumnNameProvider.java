/*
 * Holds a GeoPackageOpener for the Editable2 role. It also holds one static list, shared by all
 * instances, made of GeoPackageFeatureUtils.systemColumns followed by "id".
 */
package app.geopackage.query;

import java.util.ArrayList;
import java.util.Arrays;

import map.layer.marker.Editable2;

public class ColumnNameProvider implements Editable2 {

    public GeoPackageOpener opener;

    /**the system columns and the id column*/
    public static final ArrayList<String> columnNames = new ArrayList<>();
    static {
        // Filled once when the class loads: system columns first, then id.
        columnNames.addAll(Arrays.asList(GeoPackageFeatureUtils.systemColumns));
        columnNames.add("id");
    }

    public ColumnNameProvider(GeoPackageOpener opener){
        this.opener = opener;
    }

}
