/*
 * Empty marker type; ParameterQuery casts its ResultSource to GeoPackageValueFormatter before use.
 */
package app.data.query;

public interface ResultSource {
}
