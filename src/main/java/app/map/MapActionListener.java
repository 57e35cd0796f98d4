/*
 * Marker interface with no methods; implementers need provide nothing.
 */
package app.map;

public interface MapActionListener {


}
