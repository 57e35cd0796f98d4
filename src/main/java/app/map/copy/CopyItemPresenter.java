package app.map.copy;

import app.ui.lorvinia.ExpanderPresenter;

/**
 * Interface for Copy Item Presenter
 */
public interface CopyItemPresenter extends ExpanderPresenter {

}
