/*
 * Empty interface with no methods, usable only as a type marker.
 */
package map.layer.marker;

public interface Sortable {
}
