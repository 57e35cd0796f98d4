/*
 * Finishable line-display fragment whose step sequence stops at a maximum of two.
 */
package app.map.createline2;

import app.map.linedisplay.LineDisplayFragment;
import app.ui.item.Finishable;

public class CreateLinePresenter extends LineDisplayFragment implements Finishable {
    @Override
    public int getMaxStep() {
        return 2;
    }
}
