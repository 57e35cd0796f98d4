/*
 * Static holder for shared map selection state: an index and count, a list of polygon selections
 * and the current one, and a presenter. EMPTY is null.
 */
package app.map.state;

import java.util.ArrayList;
import java.util.List;

import app.location.gps.MainPresenter2;

public abstract class MapState {

    public static final MapState EMPTY = null;

    public static int index;
    public static int count;

    public static List<PolygonSelection> selections = new ArrayList<>();

    public static PolygonSelection selection;

    public static MainPresenter2 presenter;


}
