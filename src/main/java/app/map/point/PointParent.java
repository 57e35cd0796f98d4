/*
 * Host of point actions; it adds no members to ItemActionsParent.
 */
package app.map.point;

import app.map.itemactions.ItemActionsParent;

public interface PointParent extends ItemActionsParent {
}
