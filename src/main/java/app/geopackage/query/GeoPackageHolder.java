/*
 * Only stores the GeoPackageOpener given to its constructor in a public field.
 */
package app.geopackage.query;

/**Wrapper for GeopackageOpener class*/
public class GeoPackageHolder {

    public GeoPackageOpener opener;

    public GeoPackageHolder(GeoPackageOpener opener){
        this.opener = opener;
    }
}
