/*
 * Polygon style that adds fill settings on top of the background settings of
 * SimplePolygonDomainStyleModel. These are a default, selected and custom fill color, a flag
 * choosing the custom color, a fill opacity and a fill pattern resource name. The short
 * constructor seeds both fill colors from the line color and the fill opacity from 255. The full
 * constructor stores every fill value as given, including nulls.
 */
package com.zenvezo.discovermobile.domain.models.style;

import map.layer.style.AppliedThematicModel;

public class PolygonDomainStyleModel extends SimplePolygonDomainStyleModel {

    /**
     * This equals OpacityDomainStyleModel.MAX_OPACITY_VALUE, so fills default to the maximum
     * opacity, while backgrounds default to 77.
     */
    private static final int DEFAULT_POLYGON_FOREGROUND_OPACITY = 255;
    private static final String DEFAULT_FILL_PATTERN_DRAWABLE_RESOURCE_NAME = "ic_pattern_symbol_1";

    private int mDefaultFillColor;
    private Integer mSelectedFillOpacity;
    private int mCustomFillColor;
    private String mSelectedFillPatternDrawableResourceName;

    /**
     * Left null by the short constructor, like the fill pattern name, and the custom-fill flag
     * then stays false.
     */
    private Integer mSelectedFillColor;
    private boolean mIsCustomFillColorSelected;

    public PolygonDomainStyleModel(String name,int defaultColor, int defaultSizePixels) {
        // The parent has already seeded the background; the fill values are seeded the same way
        // here. For example, defaultColor 0xFF0000FF makes both the default and the custom fill
        // color 0xFF0000FF, with fill opacity 255.
        super(name, defaultColor, defaultSizePixels);

        mDefaultFillColor = defaultColor;
        mSelectedFillOpacity = DEFAULT_POLYGON_FOREGROUND_OPACITY;
        mCustomFillColor = defaultColor;
    }

    public static String getDefaultFillPatternDrawableName() { return DEFAULT_FILL_PATTERN_DRAWABLE_RESOURCE_NAME; }
    public static int getDefaultFillOpacity() { return DEFAULT_POLYGON_FOREGROUND_OPACITY; }

    public int getDefaultFillColor() { return mDefaultFillColor; }
    public Integer getSelectedFillColor() { return mSelectedFillColor; }
    public boolean isCustomFillColorSelected() { return mIsCustomFillColorSelected; }
    public int getCustomFillColor() { return mCustomFillColor; }
    public Integer getSelectedFillOpacity() { return mSelectedFillOpacity; }
    public String getSelectedFillPatternDrawableResourceName() { return mSelectedFillPatternDrawableResourceName; }

    public PolygonDomainStyleModel(String name, int defaultColor, Integer selectedColor,
                                   int defaultWidth, boolean visible, String symbolDrawableResourceName, Integer polygonWidth,
                                   int defaultSizePixels, Integer polygonOpacity, String fillPatternDrawableResourcename,
                                   int defaultFillColor, Integer selectedFillColor, int customFillColor, boolean isFillColorSelected,
                                   Integer fillOpacity, int defaultBackgroundColor, Integer selectedBackgroundColor,
                                   int customBackgroundColor, boolean isCustomBackgroundColorSelected, Integer customBackgroundColorOpacity,
                                   AppliedThematicModel appliedThematicModel) {

        // The background arguments pass to the parent by position, while the fill arguments are
        // kept in this class. Note that polygonWidth and polygonOpacity end up as the line's
        // selected width and selected opacity.
        super(name, defaultColor, selectedColor, defaultWidth, visible, symbolDrawableResourceName, polygonWidth,
                defaultSizePixels,
                polygonOpacity,
                defaultBackgroundColor,
                selectedBackgroundColor,
                customBackgroundColor,
                isCustomBackgroundColorSelected,
                customBackgroundColorOpacity,
                appliedThematicModel);

        // The pattern name, selected fill color and fill opacity may each be null; unlike the
        // short form, nothing is replaced with a default here.
        mSelectedFillPatternDrawableResourceName = fillPatternDrawableResourcename;
        mDefaultFillColor = defaultFillColor;
        mSelectedFillColor = selectedFillColor;
        mCustomFillColor = customFillColor;
        mIsCustomFillColorSelected = isFillColorSelected;
        mSelectedFillOpacity = fillOpacity;
    }
}
