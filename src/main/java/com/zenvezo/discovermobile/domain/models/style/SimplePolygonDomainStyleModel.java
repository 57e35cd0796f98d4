/*
 * Line style extended with background settings: a default, selected and custom background color, a
 * flag choosing the custom color, and a background opacity. The short constructor derives the
 * background from the line color, while the full constructor copies every value as given.
 */
package com.zenvezo.discovermobile.domain.models.style;

import map.layer.style.AppliedThematicModel;

// Line style format plus background color settings
public class SimplePolygonDomainStyleModel extends LineDomainStyleModel {
    private static final int DEFAULT_POLYGON_BACKGROUND_OPACITY = 77; // 30%
    private int mDefaultBackgroundColor;
    private Integer mSelectedBackgroundOpacity;
    private int mCustomBackgroundColor;

    /**
     * Null after the short constructor, which also leaves the custom-color flag false.
     */
    private Integer mSelectedBackgroundColor;
    private boolean mIsCustomBackgroundColorSelected;

    public SimplePolygonDomainStyleModel(String name, int defaultColor, int defaultSizePixels) {
        super(name, defaultColor, defaultSizePixels);

        // Both the default and the custom background color start equal to the line color, and the
        // background opacity starts at 77.
        mDefaultBackgroundColor = defaultColor;
        mSelectedBackgroundOpacity = DEFAULT_POLYGON_BACKGROUND_OPACITY;
        mCustomBackgroundColor = defaultColor;
    }

    public static int getDefaultBackgroundOpacity() { return DEFAULT_POLYGON_BACKGROUND_OPACITY; }

    public int getDefaultBackgroundColor() { return mDefaultBackgroundColor; }
    public Integer getSelectedBackgroundColor() { return mSelectedBackgroundColor; }
    public boolean isCustomBackgroundColorSelected() { return mIsCustomBackgroundColorSelected; }
    public int getCustomBackgroundColor() { return mCustomBackgroundColor; }
    public Integer getSelectedBackgroundOpacity() { return mSelectedBackgroundOpacity; }

    public SimplePolygonDomainStyleModel(String name, int defaultColor, Integer selectedColor,
                                         int defaultWidth, boolean visible, String symbolDrawableResourceName, Integer polygonWidth,
                                         int defaultSizePixels, Integer polygonOpacity, int defaultBackgroundColor,
                                         Integer selectedBackgroundColor, int customBackgroundColor, boolean isBackgroundColorSelected,
                                         Integer backgroundOpacity, AppliedThematicModel appliedThematicModel) {

        // By position in LineDomainStyleModel's constructor, polygonWidth becomes the selected
        // width and polygonOpacity becomes the selected opacity.
        super(name, defaultColor, selectedColor, defaultWidth, visible, symbolDrawableResourceName, polygonWidth,
                defaultSizePixels,
                polygonOpacity, appliedThematicModel);

        mDefaultBackgroundColor = defaultBackgroundColor;
        mSelectedBackgroundColor = selectedBackgroundColor;
        mCustomBackgroundColor = customBackgroundColor;
        mIsCustomBackgroundColorSelected = isBackgroundColorSelected;
        // The background opacity may be null here, whereas the short form always sets it to 77.
        mSelectedBackgroundOpacity = backgroundOpacity;
    }
}
