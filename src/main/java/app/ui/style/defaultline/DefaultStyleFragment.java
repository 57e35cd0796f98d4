/*
 * Fragment screen for a layer's default style. It inflates its layout, exposes its color, size,
 * pattern and theme widgets through the ColorPickerScreen getters, and hands its presenter back to
 * the tab host. Widget lookups go through a cache keyed by view id. The cache is filled lazily
 * from the root view and emptied when the view is destroyed, so a recreated view never gets
 * widgets from the old hierarchy.
 */
package app.ui.style.defaultline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

import java.util.HashMap;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.layerstyle.ColorPickerFragment;
import app.map.overlay.BaseLayer;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultStyleFragment extends ColorPickerFragment implements DefaultOpacityContract {
    public DefaultStylePresenter presenter;
    /**
     * Raw map from a view id to the View found for it; it is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * The layer travels in the arguments Bundle as a Serializable, stored under the key
     * layer_style_arg.
     */
    public static final DefaultStyleFragment newInstance(BaseLayer overlayStyle) {
        Intrinsics.checkParameterIsNotNull(overlayStyle, "styleModel");

        DefaultStyleFragment defaultStyleFragment = new DefaultStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("layer_style_arg", overlayStyle);
        defaultStyleFragment.setArguments(bundle);
        return defaultStyleFragment;
    }

    @Override
    public TabStyleView getPresenter() {
        DefaultStylePresenter defaultStylePresenter = this.presenter;
        // Until presenter has been assigned, this throws UninitializedPropertyAccessException
        // instead of returning null.
        if (defaultStylePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineDefaultStyleContractPresenter");
            throw null;
        }
        return defaultStylePresenter;
    }

    @Override
    public CheckBox getFillCheckBox() {
        CheckBox defaultColorCheckBox = (CheckBox) _$_findCachedViewById(R.id.default_color_check_box);
        Intrinsics.checkExpressionValueIsNotNull(defaultColorCheckBox, "default_color_check_box");
        return defaultColorCheckBox;
    }

    @Override
    public ColorCircle getColorCircle() {
        ColorCircle colorCircle = (ColorCircle) _$_findCachedViewById(R.id.default_color_circle);
        Intrinsics.checkExpressionValueIsNotNull(colorCircle, "default_color_circle");
        return colorCircle;
    }

    @Override
    public CheckBox getPatternCheckBox() {
        CheckBox defaultSizeCheckBox = (CheckBox) _$_findCachedViewById(R.id.default_size_check_box);
        Intrinsics.checkExpressionValueIsNotNull(defaultSizeCheckBox, "default_size_check_box");
        return defaultSizeCheckBox;
    }

    @Override
    public TextView getValueText() {
        TextView defaultLineSize = (TextView) _$_findCachedViewById(R.id.default_size);
        Intrinsics.checkExpressionValueIsNotNull(defaultLineSize, "default_size");
        return defaultLineSize;
    }

    @Override
    public CheckBox getShadowCheckBox() {
        CheckBox defaultPatternCheckBox = (CheckBox) _$_findCachedViewById(R.id.default_pattern_check_box);
        Intrinsics.checkExpressionValueIsNotNull(defaultPatternCheckBox, "default_pattern_check_box");
        return defaultPatternCheckBox;
    }

    @Override
    public ImageView getPreviewImage() {
        ImageView defaultPattern = (ImageView) _$_findCachedViewById(R.id.default_pattern);
        Intrinsics.checkExpressionValueIsNotNull(defaultPattern, "default_pattern");
        return defaultPattern;
    }

    @Override
    public CheckBox getGlowCheckBox() {
        CheckBox defaultThemeCheckBox = (CheckBox) _$_findCachedViewById(R.id.default_theme_check_box);
        Intrinsics.checkExpressionValueIsNotNull(defaultThemeCheckBox, "default_theme_check_box");
        return defaultThemeCheckBox;
    }

    /**
     * Returns the cached view if one is stored; otherwise it searches under the fragment's root
     * view and stores the result. If there is no root view, it returns null and stores nothing, so
     * a later call tries again. A null result from findViewById is stored, but it reads as a miss,
     * so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_default_line_style, container, false);
    }

    @Override
    public void onViewCleared() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied here because it holds Views from the hierarchy that is being
        // destroyed.
        onViewCleared();
    }
}
