/*
 * Empty interface declaring no methods, so implementers need provide nothing.
 */
package app.map.state;

public interface SelectionCallback {

}
