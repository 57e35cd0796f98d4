/*
 * Member-less host type; MapToggleController casts it to the main activity.
 */
package app.map.toggle;

public interface MapToggleHost {
}
