/*
 * Minimal tab presenter that only stores the bound layer in the inherited styleModel field. Its
 * listener hooks are empty, so binding or unbinding leaves the layer untouched.
 */
package app.lorvinia.style.layer.detail;

import app.lorvinia.style.tabs.TabStyleView;
import app.map.overlay.BaseLayer;
import app.style.base.StylePresenterBase;

public class BaseBackgroundPresenter extends StylePresenterBase implements TabStyleView {

    @Override
    public void bindStyle(BaseLayer styleModel) {
        this.styleModel = styleModel;
    }

    @Override
    public void unbindListeners() {
    }

    @Override
    public void bindListeners() {
    }

}
