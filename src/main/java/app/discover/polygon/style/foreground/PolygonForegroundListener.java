/*
 * Holds a reference to the fill presenter; bindListeners installs a new one as the symbol category
 * presenter's categoryModel, and unbindListeners clears it.
 */
package app.discover.polygon.style.foreground;

public final class PolygonForegroundListener {
    public final PolygonForegroundLayerPresenter presenter;

    public PolygonForegroundListener(PolygonForegroundLayerPresenter polygonForegroundLayerPresenter) {
        this.presenter = polygonForegroundLayerPresenter;
    }
}
