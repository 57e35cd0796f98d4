package app.layer.ui.list;

/**
 * Has no members; BaseItemAdapter passes one shared static instance to every adapter.
 */
public final class ItemDiffCallback {
}
