/*
 * Resizable copy item for a drawn polygon, whose size is the stroke width of the Polygon inside
 * the wrapper; it reports the POLYGON shape kind.
 */
package app.map.copy.item;

import app.map.drawn.PolygonWrapper;
import app.map.layer.ShapeKind;
import com.google.android.gms.maps.model.Polygon;

import static kotlin.jvm.internal.Intrinsics.throwNpe;

public final class PolygonCopiedItem extends ResizableCopiedItem {

    public final PolygonWrapper item;

    public PolygonCopiedItem(final PolygonWrapper item, final long id) {
        super(id);
        this.item = item;
    }

    @Override
    public ShapeKind getItemType() {
        return ShapeKind.POLYGON;
    }

    @Override
    public float getSize() {
        final Polygon polygon = item.polygon;
        // When the wrapper holds no polygon the size is null and throwNpe throws a
        // NullPointerException.
        final Float size = polygon != null ? polygon.getStrokeWidth() : null;

        if(size == null) {
            throwNpe();
            throw null;
        }

        return size;
    }

    @Override
    public void setSize(final float size) {
        final Polygon polygon = item.polygon;

        // Does nothing when the wrapper holds no polygon; activate and release call getSize before
        // this.
        if(polygon != null) {
            polygon.setStrokeWidth(size);
        }
    }
}
