/*
 * An abstract class with no members. The style task constructors accept it as a parameter.
 */
package app.geopackage.load;

public abstract class StyleTaskBase {
}
