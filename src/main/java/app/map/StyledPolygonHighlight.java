/*
 * PolygonHighlight whose refresh() takes the stroke colour from the layer's getAlpha() and the
 * width from its getOpacity(), instead of Palette. Everything else is inherited.
 */
package app.map;

import android.content.Context;

import app.map.overlay.BaseLayer;
import app.map.state.PolygonWithIdModel;

public final class StyledPolygonHighlight extends PolygonHighlight {
    public BaseLayer styleModel;

    public StyledPolygonHighlight(PolygonWithIdModel polygonWithId, BaseLayer styleModel, Context context) {
        super(polygonWithId, context);
        this.styleModel = styleModel;
    }

    @Override
    public void refresh() {
        this.applyHighlight(this.styleModel.getAlpha(), this.styleModel.getOpacity());
    }
}
