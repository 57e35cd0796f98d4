package app.map.itemactions;

/**
 * Marker for the parent of the item actions fragment.
 */
public interface ItemActionsParent {
}
