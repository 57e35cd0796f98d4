/*
 * Connects an Opacity style to an OpacityView and shows the style's alpha (0–255) two ways: as
 * inverted seek-bar progress and as a percentage label. attachView and setOpacityStyle may arrive
 * in either order. Whichever comes second calls updateOpacityViews, so the view is filled once
 * both are present. attachListeners routes user seek changes through OpacitySeekListener and
 * installs the style's reset hook, which detachStyleListener clears.
 */
package app.ui.opacity;

import java.util.Arrays;
import java.util.Locale;

import app.map.overlay.Opacity;
import unnamed.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class OpacityPresenterImpl implements OpacityPresenter {
    public OpacityView view;
    public Opacity opacityStyle;

    @Override public void attachView(Object view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = (OpacityView) view;
        // The seek-bar range matches the 0–255 alpha range, so the progress = 255 - alpha
        // inversion stays in bounds.
        this.view.setOpacityMaxValue(255);
        if (opacityStyle != null) {
            updateOpacityViews();
        }

    }

    public void setOpacityStyle(Opacity opacityStyle) {
        Intrinsics.checkNotNullParameter(opacityStyle, "opacityStyle");
        this.opacityStyle = opacityStyle;
        if (view != null) {
            updateOpacityViews();
        }
    }

    public void detachStyleListener() {
        if (opacityStyle != null) {
            opacityStyle.resetListener = null;
        }
    }

    public void attachListeners() {
        if (view != null) {
            view.setOpacityChangeListener(new OpacitySeekListener(this));
        }
        if (opacityStyle != null) {
            opacityStyle.resetListener = new DispatchRunnable(3, this);
        }
    }

    /**
     * Converts an alpha value to an opacity string, representing the percentage of opacity.
     * @return The alpha value as a percentage of 255, followed by a percent sign.
     */
    public final String formatProgressText(double alphaProgress) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // Division is in floating point, and the int cast then truncates. For example, alpha 128
        // gives 128/255*100 = 50.19, shown as "50%".
        Object[] args = {(int) (alphaProgress / 255 * 100.0)};
        String formatted = String.format(locale, "%d%%", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(locale, format, *args)");
        return formatted;
    }

    public final void updateOpacityViews() {
        Integer effectiveAlphaInt;
        if (opacityStyle != null) {
            effectiveAlphaInt = opacityStyle.getValue();
        } else {
            effectiveAlphaInt = null;
        }
        if (effectiveAlphaInt != null) {
            // The seek bar runs inversely to the alpha value.
            int alphaProgress = 255 - effectiveAlphaInt;
            if (view != null) {
                view.setOpacityProgress(alphaProgress);
            }
        }
        if (effectiveAlphaInt != null) {
            // The label uses the alpha itself, not the inverted progress. Alpha 255 sets progress
            // 0 and text "100%".
            String text = formatProgressText(effectiveAlphaInt);
            if (view != null) {
                view.setOpacityTextValue(text);
            }
        }
    }
}
