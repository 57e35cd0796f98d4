/*
 * Empty host type; every non-null host in the shown code is cast to MainActivity.
 */
package app.map.edit;

public interface MapHost {}
