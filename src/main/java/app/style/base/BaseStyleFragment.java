package app.style.base;

import app.lorvinia.style.tabs.BaseLayerStyleFragment;

/**
 * Base fragment with modified {@link BaseLayerStyleFragment#getLayoutId()}
 */

public abstract class BaseStyleFragment extends BaseLayerStyleFragment implements StylePresenter {
    /**
     * Every subclass gets this layout unless it overrides getLayoutId again.
     */
    @Override
    public int getLayoutId() {
        return 2131689644;
    }
}
