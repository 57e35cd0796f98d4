/*
 * Shows the default point style settings: the fragment inflates its layout, and its getters hand
 * the presenter the check boxes, color circle, size text and symbol image found in it. Each getter
 * resolves its widget through findCachedView, which looks a view up once per id and keeps it in
 * viewCache until the view is destroyed. The presenter field must be set before getPresenter is
 * called. The widget getters only work after onCreateView has produced a view, because they throw
 * when the lookup returns null.
 */
package app.lorvinia.style.tabs.point.defaultstyle;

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

import app.map.overlay.BaseLayer;
import app.lorvinia.style.tabs.layerstyle.ColorPickerFragment;
import app.lorvinia.style.tabs.TabStyleView;

import kotlin.jvm.internal.Intrinsics;

public final class PointDefaultStyleFragment extends ColorPickerFragment implements PointDefaultStyleView {

    /**
     * Builds the fragment and stores the layer style as a serializable argument under
     * "layer_style_arg", so the style travels with the fragment's arguments; a null style model is
     * rejected.
     */
    public static final PointDefaultStyleFragment newInstance(BaseLayer styleModel) {
        Intrinsics.checkParameterIsNotNull(styleModel, "styleModel");
        PointDefaultStyleFragment fragment = new PointDefaultStyleFragment();
        PointDefaultStyleFragment target = fragment;
        Bundle bundle = new Bundle();
        bundle.putSerializable("layer_style_arg", styleModel);
        Bundle styleArgBundle = bundle;
        target.setArguments(styleArgBundle);
        return fragment;
    }

    /**
     * Assigned from outside this class; getPresenter throws while it is still null.
     */
    public PointStyleToggle presenter;

    /**
     * Returns the structure symbols check box. Like the other getters, it throws instead of
     * returning null when the view has not been created yet or lacks the id.
     */
    public final CheckBox toggleSwitch() {
        CheckBox checkBox = (CheckBox) findCachedView(R.id.default_structure_symbols_check_box);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "default_structure_symbols_check_box");
        return checkBox;
    }

    /**
     * Maps view ids to views already found under the current root view. It is created lazily and
     * emptied when the view is destroyed, so views from a destroyed hierarchy are not handed out
     * again.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflatedView = inflater.inflate(R.layout.fragment_point_default_style, container, false);
        return inflatedView;
    }

    /**
     * Returns the presenter, or throws an uninitialized-property exception naming
     * pointDefaultStylePresenter while the field is null.
     */
    @Override
    public TabStyleView getPresenter() {
        PointStyleToggle pointStyleToggle = this.presenter;
        if (pointStyleToggle != null) {
            return pointStyleToggle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pointDefaultStylePresenter");
        throw null;
    }

    @Override
    public CheckBox getFillCheckBox() {
        CheckBox checkBox = (CheckBox) findCachedView(R.id.default_color_check_box);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "default_color_check_box");
        return checkBox;
    }

    @Override
    public ColorCircle getColorCircle() {
        ColorCircle colorCircle = (ColorCircle) findCachedView(R.id.default_color_circle);
        Intrinsics.checkExpressionValueIsNotNull(colorCircle, "default_color_circle");
        return colorCircle;
    }

    /**
     * Serves the pattern check box with the widget whose id is default_size_check_box.
     */
    @Override
    public CheckBox getPatternCheckBox() {
        CheckBox checkBox = (CheckBox) findCachedView(R.id.default_size_check_box);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "default_size_check_box");
        return checkBox;
    }

    @Override
    public android.widget.TextView getValueText() {
        TextView textView = (TextView) findCachedView(R.id.default_size);
        Intrinsics.checkExpressionValueIsNotNull(textView, "default_size");
        return textView;
    }

    /**
     * Serves the shadow check box with the widget whose id is default_symbol_check_box.
     */
    @Override
    public CheckBox getShadowCheckBox() {
        CheckBox checkBox = (CheckBox) findCachedView(R.id.default_symbol_check_box);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "default_symbol_check_box");
        return checkBox;
    }

    @Override
    public ImageView getPreviewImage() {
        ImageView image = (ImageView) findCachedView(R.id.default_symbol);
        Intrinsics.checkExpressionValueIsNotNull(image, "default_symbol");
        return image;
    }

    /**
     * Serves the glow check box with the widget whose id is default_theme_check_box.
     */
    @Override
    public CheckBox getGlowCheckBox() {
        CheckBox checkBox = (CheckBox) findCachedView(R.id.default_theme_check_box);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "default_theme_check_box");
        return checkBox;
    }

    /**
     * Looks in viewCache first and otherwise searches under getView(), storing the result; returns
     * null when no root view exists. A search that finds nothing is stored as null, and get then
     * yields null again, so the id is searched afresh on the next call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;

    }

    @Override
    public void onViewCleared() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Lets the framework tear the view down first and then drops the cached views, so a recreated
     * view is searched anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }


}
