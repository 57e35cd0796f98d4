/*
 * Reports how many nodes RouteDrawer's shared static allNodes list holds, and whether it holds
 * any.
 */
package app.map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GeofenceStateHelper {
    public final int count() {
        return RouteDrawer.allNodes.size();
    }

    public final boolean hasItems() {
        return this.count() > 0;
    }

    public GeofenceStateHelper(DefaultConstructorMarker marker) {
    }
}
