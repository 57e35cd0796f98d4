/*
 * The base fragment for the theme tab. It inflates the theme layout, attaches its presenter once
 * the view exists, and offers helpers that the presenter calls to reach child views, restyle the
 * two dropdowns and draw the legend. Child lookups go through a cache keyed by resource id. The
 * cache is emptied when the view is destroyed, so lookups against a newly created view search the
 * new hierarchy. onViewCreated reads the legend padding, so legends drawn before it runs use a
 * padding of 0.
 */
package app.ui.themepresenter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;
import com.zenvezo.discovermobile.widget.simpledropdown.string.StringSimpleDropdownLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.lorvinia.style.tabs.BaseStyleFragment;

public abstract class ThemeBaseFragment extends BaseStyleFragment implements ThemeView
{
    /**
     * This is the bottom padding in pixels for each legend label, read from a dimension resource
     * in onViewCreated.
     */
    public int legendPadding;
    public HashMap viewCache;

    /**
     * Returns the child with the given id and searches the current root only on a cache miss. When
     * no root view exists it returns null without caching anything.
     */
    public View findChildView(int resId)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(resId);
        if (cachedView == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(resId);
            this.viewCache.put(resId, cachedView);
        }
        return cachedView;
    }

    @Override
    public int getLayoutId()
    {
        return R.string.theme_tab;
    }

    @Override
    public void onViewCleared()
    {
        HashMap hashMap = this.viewCache;
        if(hashMap != null)
        {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        this.onViewCleared();
    }

    /**
     * Both style methods reach the text field inside a dropdown layout through the shared
     * symbol_spinner id and give it the primary colour appearance.
     */
    public void styleFieldDropdown() {
        ((NullableAutocompleteTextView) ((StringSimpleDropdownLayout) findChildView(R.id.field_dropdown_picker)).findView(R.id.symbol_spinner)).applyTextAppearance(R.color.colorPrimary);
    }

    public void styleThemeDropdown() {
        ((NullableAutocompleteTextView) ((StringSimpleDropdownLayout) findChildView(R.id.theme_dropdown_picker)).findView(R.id.symbol_spinner)).applyTextAppearance(R.color.colorPrimary);
    }

    public void showLegend(List<? extends ThemeValue> legend) {
        // The three columns are collected in a fixed order, so ThemeLegend places labels into
        // columns 1, 2, 3, 1, 2 and so on, by index modulo 3.
        List<LinearLayout> legendLayouts = CollectionsKt.arrayListOf(new LinearLayout[]{(LinearLayout)findChildView(R.id.thematic_values_legend_1), (LinearLayout)findChildView(R.id.thematic_values_legend_2), (LinearLayout)findChildView(R.id.thematic_values_legend_3)});
        Context context = getContext();
        int i = this.legendPadding;
        // No text colour or text size is passed, only the context, the columns, the entries and
        // the padding.
        ThemeLegend.populateLegend(context, legendLayouts, legend, i, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container supplies layout parameters only; the root is not attached here because the
        // fragment machinery attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_theme, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is attached only after the view exists, because attachView immediately
        // looks up both dropdown pickers through findChildView.
        getPresenter().attachView(this);
        Context context = getContext();
        Resources resources = context.getResources();
        this.legendPadding = resources.getDimensionPixelSize(R.dimen.legend_padding);
    }
}
