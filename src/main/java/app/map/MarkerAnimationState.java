/*
 * Holds the shared static marker action that MarkerInfoWindowListener runs on marker clicks.
 */
package app.map;

import app.map.drawn.MarkerAction;

public abstract class MarkerAnimationState {

    public static MarkerAction polylineSetter;



}
