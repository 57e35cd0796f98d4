package app.map.itemactions;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for the item actions callbacks, which are handed on to the
 * parent of the item actions fragment.
 */
public abstract class BaseItemActionsPresenter<T> implements ItemActionsCallbacks<T> {

    /**
     * The parent of the item actions fragment.
     */
    public final ItemActionsParent parent;

    /**
     * Every callback casts the parent to MainActivity, so a parent of another type fails at the
     * first callback.
     */
    public BaseItemActionsPresenter(ItemActionsParent itemActionsFragmentParent) {
        Intrinsics.checkParameterIsNotNull(itemActionsFragmentParent, "itemActionsFragmentParent");

        parent = itemActionsFragmentParent;
    }

    @Override
    public void showLayer(String layerName) {
        Intrinsics.checkParameterIsNotNull(layerName, "layerName");

        ((MainActivity) parent).startLayerEdit(layerName);
    }

    /**
     * Showing items resets map drawing. Closing only refreshes the map.
     */
    @Override
    public void showItems() {
        ((MainActivity) parent).resetMapDrawing();
    }

    @Override
    public void close() {
        ((MainActivity) parent).refreshMap();
    }

}
