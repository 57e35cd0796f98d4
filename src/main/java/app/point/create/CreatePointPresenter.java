package app.point.create;

import app.ui.item.BaseItemPresenter;
import app.ui.item.Finishable;

/**
 * Presenter for creating map points or markers.
 */
public class CreatePointPresenter extends BaseItemPresenter implements Finishable {
}
