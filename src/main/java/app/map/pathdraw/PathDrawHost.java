/*
 * Member-less host type; PathDrawListener casts it to the main activity.
 */
package app.map.pathdraw;

public interface PathDrawHost {
}
