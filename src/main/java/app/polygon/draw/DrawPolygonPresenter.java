/*
 * Undo-capable polygon drawing presenter that only fixes the maximum step at three.
 */
package app.polygon.draw;

import app.ui.draw.undo.UndoPresenter;

public final class DrawPolygonPresenter extends UndoPresenter implements DrawPolygonContract {
    @Override
    public int getMaxStep() {
        return 3;
    }
}
