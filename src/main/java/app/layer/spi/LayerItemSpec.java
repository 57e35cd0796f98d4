/*
 * Declares an empty interface with no methods, used only as a type.
 */
package app.layer.spi;

public interface LayerItemSpec {
}
