/*
 * A final class with no members.
 */
package app.geopackage.load;

public final class StyleConstants {
}
