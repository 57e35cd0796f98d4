/*
 * Host view type for path line actions; adds nothing to ItemActionsParent.
 */
package app.path.created;

import app.map.itemactions.ItemActionsParent;

public interface PathLineActionHost extends ItemActionsParent {
}
