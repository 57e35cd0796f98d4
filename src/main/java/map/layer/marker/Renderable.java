/*
 * Empty interface extending Selectable, so every implementer is also Selectable.
 */
package map.layer.marker;

public interface Renderable extends Selectable{
}
