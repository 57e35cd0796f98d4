/*
 * Holds the copy panel's state: its view, the selected layer's shape kind and the one copied item
 * currently activated. setCopiedItem swaps that item, releasing the previous one before activating
 * the new one.
 */
package app.map.copy;

import app.ui.lorvinia.ExpanderPresenterBase;
import app.map.copy.item.CopiedItem;
import app.map.layer.ShapeKind;

import static kotlin.jvm.internal.Intrinsics.areEqual;

public final class CopyItemPresenterImpl extends ExpanderPresenterBase
        implements CopyItemPresenter, CopyItemTarget {

    public CopyItemView view;
    public ShapeKind layerType = ShapeKind.UNKNOWN;
    public CopiedItem copiedItem;
    public boolean loading;
    public boolean dirty;

    public void setCopiedItem(final CopiedItem copiedItem) {
        final ShapeKind itemType = copiedItem.getItemType();
        final ShapeKind selectedLayerType = layerType;

        // only items of the selected layer's shape kind are taken
        if(itemType != selectedLayerType) {
            return;
        }

        // areEqual is a null-safe equals; choosing the same item again returns early, so it is not
        // activated a second time.
        if(areEqual(this.copiedItem, copiedItem)) {
            return;
        }

        if(this.copiedItem != null) {
            this.copiedItem.release();
        }

        this.copiedItem = copiedItem;
        copiedItem.activate();
    }


}
