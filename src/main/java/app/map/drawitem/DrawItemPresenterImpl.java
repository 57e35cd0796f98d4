/*
 * Undo presenter for drawing items whose step limit is fixed at two.
 */
package app.map.drawitem;

import app.ui.draw.undo.UndoPresenter;

public class DrawItemPresenterImpl extends UndoPresenter implements DrawItemPresenter {
    @Override
    public int getMaxStep() {
        return 2;
    }
}
