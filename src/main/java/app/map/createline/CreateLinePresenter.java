/*
 * Line creation presenter that keeps all base line edit behavior and only fixes the maximum step
 * at 2.
 */
package app.map.createline;

import app.map.linedit.BaseLineEditPresenter;
import app.map.linedit.LineEditContract;

/**
 * Presenter for creating a line.
 */
public class CreateLinePresenter extends BaseLineEditPresenter implements LineEditContract {

    @Override
    public int getMaxStep() {
        return 2;
    }
}
