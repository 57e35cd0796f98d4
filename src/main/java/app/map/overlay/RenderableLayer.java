/*
 * Base layer with a visibility flag. It turns its named drawable into a map BitmapDescriptor and
 * resolves a stored value to a code.
 */
package app.map.overlay;

import android.content.Context;

import app.location.format.BitmapUtils;
import app.map.store.StructuredSparseStore;
import app.map.util.MapDomainUtils;
import app.codes.CodeRegistry;

public class RenderableLayer extends BaseLayer {

    public boolean visible;

    public RenderableLayer(AlphaLevel alpha, String layerId, FillStyle style, Opacity opacity,
                           Annotation annotation, boolean show) {
        super(alpha, layerId, style, opacity, annotation);
        visible = show;
    }

    public com.google.android.gms.maps.model.BitmapDescriptor render(Context context) {
        return renderWithAlpha(context, getAlpha(), MapDomainUtils.getDrawableResourceId(context, getName()));
    }

    public final com.google.android.gms.maps.model.BitmapDescriptor renderWithAlpha(Context context, int alpha, int resourceId) {
        // When the flag is clear, the raw override is passed; it equals getValue() whenever it is
        // non-null.
        return BitmapUtils.createBitmapDescriptor(context, resourceId, alpha,
                opacity.overridden
                        ? opacity.getValue()
                        : opacity.override);
    }

    public Integer resolveColor(StructuredSparseStore store, long variableValue, Context context) {
        // Without a store, or when the registry maps the stored value to null, this falls back to
        // the drawable resource ID for the layer's name.
        Integer resolvedColor = store != null
                ? CodeRegistry.mapCode(store.getValue(variableValue))
                : null;
        return resolvedColor != null ? resolvedColor : MapDomainUtils.getDrawableResourceId(context, getName());
    }
}
