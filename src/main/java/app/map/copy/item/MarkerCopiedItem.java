/*
 * Wraps a point marker together with its layer style and a context. activate redraws the marker's
 * icon from the drawable named by the style, at the style's alpha and at a size of the opacity
 * value plus 30. release puts back the icon the style renders on its own, so a release after
 * activate returns the marker to its usual look.
 */
package app.map.copy.item;

import android.content.Context;

import com.google.android.gms.maps.model.Marker;

import app.location.format.BitmapUtils;
import app.map.overlay.Opacity;
import app.map.overlay.RenderableLayer;
import app.map.layer.ShapeKind;
import app.map.util.MapDomainUtils;

public final class MarkerCopiedItem extends CopiedItem {

    public final Marker marker;
    public final RenderableLayer styleModel;
    public final Context context;

    public MarkerCopiedItem(
            final Marker marker,
            final RenderableLayer styleModel,
            final Context context,
            final long id
    ) {
        super(id);

        this.marker = marker;
        this.styleModel = styleModel;
        this.context = context;
    }

    @Override
    public ShapeKind getItemType() {
        return ShapeKind.POINT;
    }

    // redraws the marker icon 30 larger than its styled size
    @Override
    public void activate() {

        final Marker marker = this.marker;
        final RenderableLayer styleModel = this.styleModel;
        final Context context = this.context;

        // Resolves the drawable resource from the style's name through MapDomainUtils.
        final int resourceId = MapDomainUtils.getDrawableResourceId(context, styleModel.getName());
        final Opacity opacity = styleModel.opacity;
        // For example, an opacity value of 40 gives 70 as the size argument below.
        final int iconSize = opacity.getValue();

        marker.setIcon(
                BitmapUtils.createBitmapDescriptor(
                        context,
                        resourceId,
                        styleModel.getAlpha(),
                        iconSize + 30
                )
        );
    }

    @Override
    public void release() {
        final Marker marker = this.marker;

        marker.setIcon(styleModel.render(context));
    }
}
