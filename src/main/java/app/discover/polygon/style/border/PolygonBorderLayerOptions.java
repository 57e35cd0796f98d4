/*
 * Border presenter that reuses the line-layer presenter and adds ids 9, 10 and 11 to its defaults.
 */
package app.discover.polygon.style.border;

import app.ui.style.linelayer.LineLayerStylePresenter;

public class PolygonBorderLayerOptions extends LineLayerStylePresenter implements PolygonBorderLayerContract {
    @Override
    public void addDefaultIds() {
        // The base class defaults are kept, and the three extra ids are added after them.
        super.addDefaultIds();
        this.ids.add(9);
        this.ids.add(10);
        this.ids.add(11);
    }
}
