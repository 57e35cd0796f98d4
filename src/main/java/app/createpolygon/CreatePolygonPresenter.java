/*
 * Line-edit presenter that keeps all base behaviour and reports three as its maximum step.
 */
package app.createpolygon;

import app.map.linedit.BaseLineEditPresenter;
import app.map.linedit.LineEditContract;

public class CreatePolygonPresenter extends BaseLineEditPresenter implements LineEditContract {

    @Override
    public int getMaxStep() {
        return 3;
    }
}
