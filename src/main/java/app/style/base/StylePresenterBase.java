/*
 * Shared presenter state: the attached host, narrowed to StylePresenter in attachView, and the
 * bound layer. detachView clears only the host, so styleModel stays set after detaching.
 */
package app.style.base;

import app.lorvinia.style.tabs.TabStyleHost;
import app.lorvinia.style.tabs.TabStyleView;
import app.map.overlay.BaseLayer;

/**
 * Base presenter for all style presenters
 */
public abstract class StylePresenterBase implements TabStyleView {

    public StylePresenter presenter;
    public BaseLayer styleModel;

    @Override
    public void attachView(TabStyleHost presenter) {
        // A host that is not a StylePresenter fails here with ClassCastException.
        this.presenter = (StylePresenter) presenter;
    }

    public BaseLayer getStyleModel() {
        return styleModel;
    }

    @Override
    public void detachView() {
        presenter = null;
    }
}
