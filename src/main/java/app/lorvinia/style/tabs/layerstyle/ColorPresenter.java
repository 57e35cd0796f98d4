/*
 * Drives the default-settings page. bindStyle copies the layer's alpha color, preview drawable,
 * size index and four flags into the widgets, and the four toggle methods write box states back to
 * the model. bindListeners pairs each model flag with a reset action that unchecks its box, and
 * each box with a check listener that calls the matching toggle; unbindListeners removes both
 * sets. bindStyle, the toggles and the reset actions all cast getView to ColorPickerFragment, so
 * that fragment must be attached while they run.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.map.overlay.BaseLayer;
import app.map.overlay.FillStyle;
import app.map.overlay.Opacity;
import app.map.overlay.OverrideListener;
import app.lorvinia.style.tabs.TabStyleData;
import app.lorvinia.style.tabs.TabStyleView;
import app.style.base.StylePresenterBase;
import app.map.util.MapDomainUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorPresenter extends StylePresenterBase implements TabStyleView {
  /**
   * Only null-checked before the size index is computed in bindStyle, where requireNonNull throws
   * if it was never set; the lookups themselves go by getSizeStyle.
   */
  public TabStyleData styleMapper;

  /**
   * Kept in a field, unlike the other listeners, because it sits in a shared list on the FillStyle
   * and unbindListeners must remove this exact instance.
   */
  public OverrideListener clearAction = new ShadowResetAction(this);

  @Override
  public void bindListeners() {

    FillResetAction fillResetAction = new FillResetAction(this);
    getStyleModel().alpha.overrideListener = fillResetAction;

    OverrideListener listener = clearAction;
    FillStyle style = getStyleModel().style;

    // The style's listener list is guarded by its overrideLock, so the add here and the remove in
    // unbindListeners take the same lock.
    synchronized(style.overrideLock)
    {
      style.overrideListeners.add(listener);
    }

    PatternResetAction patternResetAction = new PatternResetAction(this);
    getStyleModel().opacity.overrideListener = patternResetAction;

    GlowResetAction glowResetAction = new GlowResetAction(this);
    getStyleModel().annotation.overrideListener = glowResetAction;

    ((ColorPickerFragment) getView()).getColorCircle().setOnClickListener(null);

    // Box-to-toggle routing: the fill box calls onFillToggled, the shadow box onShadowToggled, the
    // pattern box onPatternToggled and the glow box onGlowToggled, each through its own listener
    // class.
    FillCheckListener fillCheckListener = new FillCheckListener(this);

    ((ColorPickerFragment) getView()).getFillCheckBox().setOnCheckedChangeListener(fillCheckListener);

    GradientCheckListener shadowCheckListener = new GradientCheckListener(this);

    ((ColorPickerFragment) getView()).getShadowCheckBox().setOnCheckedChangeListener(shadowCheckListener);

    ShadowCheckListener patternCheckListener = new ShadowCheckListener(this);

    ((ColorPickerFragment) getView()).getPatternCheckBox().setOnCheckedChangeListener(patternCheckListener);

    PatternCheckListener glowCheckListener = new PatternCheckListener(this);

    ((ColorPickerFragment) getView()).getGlowCheckBox().setOnCheckedChangeListener(glowCheckListener);

  }

  /**
   * Pushes the whole model into the widgets; every step writes through getView, so a view must be
   * attached before this runs.
   */
  @Override
  public void bindStyle(BaseLayer baseLayer) {

    styleModel = baseLayer;

    ColorPickerScreen screen = getView();
    int baseValue = baseLayer.alpha.baseValue;
    ColorPickerFragment colorPickerFragment = (ColorPickerFragment) screen;

    colorPickerFragment.getColorCircle().setColor(baseValue);
    // SRC_IN paints the base color where the preview image has alpha, so the preview shows the
    // image's shape in that color.
    colorPickerFragment.getPreviewImage().setColorFilter(new PorterDuffColorFilter(baseValue, PorterDuff.Mode.SRC_IN));

    boolean new_is_checked = baseLayer.isAlphaOverridden();

    {
      CheckBox fillCheckBox = ((ColorPickerFragment) getView()).getFillCheckBox();
      // setChecked only notifies a listener when the state actually changes, so the toggle is
      // called directly below to sync the model and enabled state either way.
      fillCheckBox.setChecked(new_is_checked);
    }
    onFillToggled(new_is_checked);

    ColorPickerScreen previewScreen = getView();
    String defaultName = getStyleModel().style.defaultName;

    {
      ColorPickerFragment previewFragment = (ColorPickerFragment) previewScreen;
      // The preview drawable is resolved from the style's default name using the fragment's
      // context.
      previewFragment.getPreviewImage().setImageResource(MapDomainUtils.getDrawableResourceId(previewFragment.getContext(), defaultName));
    }

    ColorPickerScreen sizeScreen = getView();
    int size = getStyleModel().opacity.baseValue;
    int index;

    {
      Fragment $this$dip = (ColorPickerFragment) sizeScreen;
      float sizePx = size;
      Context context = $this$dip.getContext();
      if (context == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      Intrinsics.checkExpressionValueIsNotNull(context, "context!!");

      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context!!.resources");
      // The stored size is in pixels; the picker steps are in dp.
      int addedLayers = (int) (sizePx / resources.getDisplayMetrics().density);

      TabStyleData tabStyleData = styleMapper;

      int size_style_id = getSizeStyle();

      Objects.requireNonNull(tabStyleData);
      // Integer division: 72px at density 3.0 gives 24dp; with a minimum of 8 and a step of 2 the
      // index is (24 - 8) / 2 = 8, shown as 9. The (int) cast above truncates, so 70px gives 23dp
      // rather than 23.33.
      index = (addedLayers - app.solver.EnumTables.sizeStyleMinSize(size_style_id)) / app.solver.EnumTables.sizeStyleStep(size_style_id);
      app.solver.EnumTables.sizeStyleCheck(getSizeStyle());
    }

    ((ColorPickerFragment) getView()).getValueText().setText(String.valueOf(index + 1));

    // The shadow box mirrors whether the style uses its default name.
    boolean new_is_checked_2 = getStyleModel().isUsingDefaultName();

    ((ColorPickerFragment) getView()).getShadowCheckBox().setChecked(new_is_checked_2);

    onShadowToggled(new_is_checked_2);

    boolean new_is_checked_3 = getStyleModel().isOpacityOverridden();

    ((ColorPickerFragment) getView()).getPatternCheckBox().setChecked(new_is_checked_3);
    onPatternToggled(new_is_checked_3);

    // The glow box mirrors the layer's cleared state.
    boolean pt = getStyleModel().isCleared();

    ((ColorPickerFragment) getView()).getGlowCheckBox().setChecked(pt);
    onGlowToggled(pt);
  }

  /**
   * Writes the alpha override flag and disables the box while it is checked, so once checked it
   * can only be unchecked from code, as FillResetAction does.
   */
  public void onFillToggled(boolean b) {
    {
      Opacity opacity = getStyleModel().alpha;
      opacity.setOverridden(b);
    }

    {
      CheckBox fillCheckBox = ((ColorPickerFragment) getView()).getFillCheckBox();
      fillCheckBox.setEnabled(b ^ true);
    }
  }

  public void onPatternToggled(boolean b) {
    getStyleModel().opacity.setOverridden(b);

    {
      CheckBox patternCheckBox = ((ColorPickerFragment) getView()).getPatternCheckBox();
      patternCheckBox.setEnabled(!b);
    }
  }

  /**
   * When checked, copies the default name into the custom name and fires the style's reset
   * listeners so observers see the restored name; unchecking keeps the current custom name. The
   * box is disabled while checked.
   */
  public void onShadowToggled(boolean new_is_checked) {
    {
      FillStyle styleConfig = getStyleModel().style;
      styleConfig.useDefaultName = new_is_checked;

      if (new_is_checked) {
        styleConfig.customName = styleConfig.defaultName;
        styleConfig.fireResetListeners();
      }
    }
    {
      CheckBox shadowCheckBox = ((ColorPickerFragment) getView()).getShadowCheckBox();
      shadowCheckBox.setEnabled(new_is_checked ^ true);
    }
  }

  /**
   * Sets the annotation's cleared flag; as with the other boxes, a checked glow box is disabled.
   */
  public void onGlowToggled(boolean new_is_checked) {
    getStyleModel().annotation.setCleared(new_is_checked);
    ((ColorPickerFragment) getView()).getGlowCheckBox().setEnabled(new_is_checked ^ true);
  }

  /**
   * Reverses bindListeners; the shared-list removal must use the same clearAction instance that
   * was added. The color circle's click listener is left as bindListeners set it.
   */
  @Override
  public void unbindListeners() {
    // The other model listeners are single slots, so nulling them is enough to detach.
    getStyleModel().alpha.overrideListener = null;

    BaseLayer baseLayer = getStyleModel();
    OverrideListener listener = clearAction;
    FillStyle style = baseLayer.style;

    // Same lock as the add in bindListeners.
    synchronized(style.overrideLock)
    {
      style.overrideListeners.remove(listener);
    }

    getStyleModel().opacity.overrideListener = null;
    getStyleModel().annotation.overrideListener = null;

    {
      CheckBox fillCheckBox = ((ColorPickerFragment) getView()).getFillCheckBox();

      fillCheckBox.setOnCheckedChangeListener(null);
    }

    {
      CheckBox shadowCheckBox = ((ColorPickerFragment) getView()).getShadowCheckBox();

      shadowCheckBox.setOnCheckedChangeListener(null);
    }

    {
      CheckBox patternCheckBox = ((ColorPickerFragment) getView()).getPatternCheckBox();

      patternCheckBox.setOnCheckedChangeListener(null);
    }

    {
      CheckBox glowCheckBox = ((ColorPickerFragment) getView()).getGlowCheckBox();

      glowCheckBox.setOnCheckedChangeListener(null);
    }
  }

  /**
   * Style id passed to the EnumTables size-style lookups when mapping sizes.
   */
  public abstract int getSizeStyle();

  /**
   * Every caller casts the returned screen to ColorPickerFragment.
   */
  public abstract ColorPickerScreen getView();
}
