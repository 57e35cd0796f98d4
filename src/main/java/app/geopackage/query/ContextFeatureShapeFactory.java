/*
 * Final FeatureShapeFactory that also implements Renderable, passing the context and opener
 * straight to the parent constructor.
 */
package app.geopackage.query;

import android.content.Context;

import map.layer.marker.Renderable;

public final class ContextFeatureShapeFactory extends FeatureShapeFactory implements Renderable {

  public ContextFeatureShapeFactory(final Context context, final GeoPackageOpener opener) {
    super(context, opener);
  }

}
