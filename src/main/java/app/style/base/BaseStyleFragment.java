/*
 * Fragment base that overrides getLayoutId with the default_style_tab resource and adds the
 * StylePresenter host interface.
 */
package app.style.base;

import com.zenvezo.discovermobile.R;


/**
 * Base fragment with modified {@link BaseLayerStyleFragment#getLayoutId()}
 */

public abstract class BaseStyleFragment extends app.lorvinia.style.tabs.BaseStyleFragment implements StylePresenter {
    @Override
    public int getLayoutId() {
        return R.string.default_style_tab;
    }
}
