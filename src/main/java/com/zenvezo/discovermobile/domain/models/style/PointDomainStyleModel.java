/*
 * Point style on top of LayerStyle, adding a default pixel size, a structure-symbols flag and a
 * fixed default symbol resource name.
 */
package com.zenvezo.discovermobile.domain.models.style;

import map.layer.style.AppliedThematicModel;
import map.layer.style.LayerStyle;

public class PointDomainStyleModel extends LayerStyle {
    public static final String DEFAULT_SYMBOL_DRAWABLE_RESOURCE_NAME = "ic_pin_black";

    private boolean mUseStructureSymbols;

    public PointDomainStyleModel(String name, int defaultColor, int defaultSizePixels) {
        super(name, defaultColor);
        setDefaultSizePixels(defaultSizePixels);
        // Structure symbols are off in the short form; only the full constructor can turn them on.
        mUseStructureSymbols = false;
    }

    public PointDomainStyleModel(String name, int defaultColor, Integer selectedColor,
                                 int defaultWidth, boolean visible, String symbolDrawableResourceName, int defaultSizePixels,
                                 Integer selectedWidth, AppliedThematicModel appliedThematicModel, boolean useStructureSymbols) {

        super(name, defaultColor, selectedColor, defaultWidth, visible, symbolDrawableResourceName, selectedWidth, appliedThematicModel);
        setDefaultSizePixels(defaultSizePixels);
        mUseStructureSymbols = useStructureSymbols;
    }

    public boolean useStructureSymbols() { return mUseStructureSymbols; }

    /**
     * Unlike the static getter in LineDomainStyleModel, this is an instance method, yet it returns
     * the same constant for every instance.
     */
    public String getDefaultSymbolDrawableResourceName() { return DEFAULT_SYMBOL_DRAWABLE_RESOURCE_NAME; }
}
