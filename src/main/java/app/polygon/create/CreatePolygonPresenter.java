/*
 * Presenter for polygon creation that only fixes the maximum step at three.
 */
package app.polygon.create;

import app.map.linedisplay.LineDisplayFragment;
import app.ui.item.Finishable;

public class CreatePolygonPresenter extends LineDisplayFragment implements Finishable {
    @Override
    public int getMaxStep() {
        return 3;
    }
}
