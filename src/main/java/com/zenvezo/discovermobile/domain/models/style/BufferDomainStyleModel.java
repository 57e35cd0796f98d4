/*
 * Adds no fields of its own to SimplePolygonDomainStyleModel, and both constructors forward
 * straight to it.
 */
package com.zenvezo.discovermobile.domain.models.style;

public class BufferDomainStyleModel extends SimplePolygonDomainStyleModel {

    public BufferDomainStyleModel(String name, int defaultColor, int defaultPolygonWidth) {
        super(name, defaultColor, defaultPolygonWidth);
    }

    public BufferDomainStyleModel(String tableName, int defaultColor, Integer selectedColor,
                                  int defaultPolygonWidth, boolean visible, String symbolResourceName, Integer polygonWidth,
                                  int defaultPolygonOpacity, Integer polygonOpacity, int defaultFillOpacity, Integer selectedFillOpacity,
                                  int customFillOpacity, boolean isFillOpacityCustomSelected, Integer customFillColor) {

        // Arguments reach the parent by position, so their meaning comes from
        // SimplePolygonDomainStyleModel's parameter order rather than the names used here. The
        // thematic model is always passed as null.
        super(tableName, defaultColor, selectedColor, defaultPolygonWidth, visible,
                symbolResourceName, polygonWidth, defaultPolygonOpacity, polygonOpacity, defaultFillOpacity,
                selectedFillOpacity, customFillOpacity, isFillOpacityCustomSelected, customFillColor, null);
    }
}
