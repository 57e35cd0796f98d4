/*
 * Layer style that adds an optional selected opacity whose maximum, 255, is also its default.
 */
package com.zenvezo.discovermobile.domain.models.style;

import map.layer.style.AppliedThematicModel;
import map.layer.style.LayerStyle;

public class OpacityDomainStyleModel extends LayerStyle {
    public static final int MAX_OPACITY_VALUE = 255;
    private static final int DEFAULT_OPACITY = MAX_OPACITY_VALUE;

    /**
     * Stays null after the two-argument constructor; the 255 default is only available through the
     * static getDefaultOpacity.
     */
    private Integer mSelectedOpacity;

    public OpacityDomainStyleModel(String name, int defaultColor) {
        super(name, defaultColor);
    }

    public OpacityDomainStyleModel(String name, int defaultColor, Integer selectedColor,
                                   int defaultWidth, boolean visible, String symbolDrawableResourceName, Integer selectedWidth,
                                   Integer selectedOpacity, AppliedThematicModel appliedThematicModel) {

        super(name, defaultColor, selectedColor, defaultWidth, visible, symbolDrawableResourceName, selectedWidth, appliedThematicModel);
        mSelectedOpacity = selectedOpacity;
    }

    public static int getDefaultOpacity() { return DEFAULT_OPACITY; }
    public Integer getSelectedOpacity() { return mSelectedOpacity; }
}
