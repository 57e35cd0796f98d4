/*
 * Resizable copy item for a polyline, whose size is its line width; it reports the LINE shape
 * kind, so the presenter takes it only while the selected layer is of that kind.
 */
package app.map.copy.item;

import com.google.android.gms.maps.model.Polyline;

import app.map.layer.ShapeKind;

public final class PolylineCopiedItem extends ResizableCopiedItem {

    public final Polyline polyline;

    public PolylineCopiedItem(final Polyline polyline, final long id) {
        super(id);
        this.polyline = polyline;
    }

    @Override
    public ShapeKind getItemType() {
        return ShapeKind.LINE;
    }

    @Override
    public float getSize() {
        return polyline.getWidth();
    }

    @Override
    public void setSize(final float size) {
        polyline.setWidth(size);
    }
}
