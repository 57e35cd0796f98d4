/*
 * Colour layer that carries a second DefaultLayer as its border and always starts with an empty
 * annotation. The border is parceled after every ColorLayer field and is read back last.
 */
package app.map.overlay;

import android.os.Parcel;

public class OutlineLayer extends ColorLayer {

    public static final Creator<OutlineLayer> CREATOR = new OutlineLayerCreator();

    public DefaultLayer border;

    public OutlineLayer(AlphaLevel alpha, String layerId, FillStyle fillStyle, Opacity opacity,
                        Opacity overlayOpacity, AlphaLevel fillAlpha, Opacity strokeOpacity,
                        DefaultLayer border) {
        super(alpha, layerId, fillStyle, opacity, overlayOpacity, fillAlpha, strokeOpacity,
                Annotation.createEmpty());
        this.border = border;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.border, flags);
    }

    public OutlineLayer(Parcel in) {
        super(in);
        this.border = in.readParcelable(DefaultLayer.class.getClassLoader());
    }
}
