/*
 * Line style built on the opacity style, adding a default pixel size and a fixed default symbol
 * resource name.
 */
package com.zenvezo.discovermobile.domain.models.style;

import map.layer.style.AppliedThematicModel;

public class LineDomainStyleModel extends OpacityDomainStyleModel {

    private final static String DEFAULT_SYMBOL_DRAWABLE_RESOURCE_NAME = "ic_line_1";

    /**
     * The selected opacity stays null here, because only the full OpacityDomainStyleModel
     * constructor assigns it.
     */
    public LineDomainStyleModel(String name, int defaultColor, int defaultSizePixels) {
        super(name, defaultColor);
        setDefaultSizePixels(defaultSizePixels);
    }

    public LineDomainStyleModel(String name, int defaultColor, Integer selectedColor,
                                int defaultWidth, boolean visible, String symbolDrawableResourceName, Integer selectedWidth,
                                int defaultSizePixels, Integer selectedOpacity, AppliedThematicModel appliedThematicModel) {

        // The parent constructor takes no size argument, so defaultSizePixels is applied
        // afterwards through setDefaultSizePixels. The selected width and opacity pass through
        // unchanged.
        super(name, defaultColor, selectedColor, defaultWidth, visible, symbolDrawableResourceName, selectedWidth,
                selectedOpacity, appliedThematicModel);

        setDefaultSizePixels(defaultSizePixels);
    }

    public static String getDefaultSymbolDrawableResourceName() { return DEFAULT_SYMBOL_DRAWABLE_RESOURCE_NAME; }
}
