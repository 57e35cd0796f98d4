/*
 * Empty interface with no methods; Renderable extends it.
 */
package map.layer.marker;

public interface Selectable {
}
