/*
 * An opacity style whose three-argument form fixes the selected color and widths at 0 and visible
 * at false, and leaves the symbol and thematic model null.
 */
package com.zenvezo.discovermobile.domain.models.style;

public class TileDomainStyleModel extends OpacityDomainStyleModel {
    public TileDomainStyleModel(String name, int defaultColor) {
        super(name, defaultColor);
    }

    public TileDomainStyleModel(String name, int defaultColor, Integer selectedOpacity) {
        super(name, defaultColor, 0, 0, false, null, 0, selectedOpacity, null);
    }
}
