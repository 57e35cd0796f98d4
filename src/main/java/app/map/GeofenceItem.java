/*
 * Empty interface with no methods, used as GeofenceListener's item type.
 */
package app.map;

public interface GeofenceItem {



}
