/*
 * Host of polygon actions; it combines item actions with the activity reference that getActivity
 * returns.
 */
package app.map.polygon;

import app.location.map.ActivityRef;
import app.map.itemactions.ItemActionsParent;

public interface PolygonParent extends ItemActionsParent, ActivityRef {
}
