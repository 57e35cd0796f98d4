/*
 * Polygon style that also holds a reference to a separate BufferDomainStyleModel, exposed through
 * a getter, and otherwise adds nothing to SimplePolygonDomainStyleModel. Both constructors store
 * the buffer style exactly as passed, so it is null whenever the caller passes null.
 */
package com.zenvezo.discovermobile.domain.models.style;

// Same style format as SimplePolygonDomainStyleModel, plus a buffer style
public class GeofenceDomainStyleModel extends SimplePolygonDomainStyleModel {
    private BufferDomainStyleModel mBufferDomainStyleModel;

    public GeofenceDomainStyleModel(String tableName, int defaultColor,
                           int defaultPolygonWidth,
                           BufferDomainStyleModel bufferDomainStyleModel) {

        // The short form takes the parent defaults: the background color equals the line color,
        // and the background opacity is 77.
        super(tableName, defaultColor, defaultPolygonWidth);
        mBufferDomainStyleModel = bufferDomainStyleModel;
    }

    public BufferDomainStyleModel getBufferDomainStyleModel() { return mBufferDomainStyleModel; }

    public GeofenceDomainStyleModel(String tableName, int defaultColor, Integer selectedColor,
                            int defaultPolygonWidth, boolean visible, String symbolResourceName, Integer polygonWidth,
                            int defaultPolygonOpacity, Integer polygonOpacity, int defaultFillOpacity, Integer selectedFillOpacity,
                            int customFillOpacity, boolean isFillOpacityCustomSelected, Integer customFillColor, BufferDomainStyleModel bufferDomainStyleModel) {

        // Arguments map to the parent by position, not by name, and the thematic model is always
        // null.
        super(tableName, defaultColor, selectedColor, defaultPolygonWidth, visible, symbolResourceName, polygonWidth,
                defaultPolygonOpacity,
                polygonOpacity,
                defaultFillOpacity,
                selectedFillOpacity,
                customFillOpacity,
                isFillOpacityCustomSelected,
                customFillColor, null);

        mBufferDomainStyleModel = bufferDomainStyleModel;
    }
}
