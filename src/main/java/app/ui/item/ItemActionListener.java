package app.ui.item;

/**
 * Callbacks marking the start and end of an item action.
 */
public interface ItemActionListener {

    void onItemStart();
    void onItemEnd();
}
