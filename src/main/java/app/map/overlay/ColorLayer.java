/*
 * Adds a fill alpha and a stroke opacity to a composite layer and combines them into one ARGB
 * colour. Both are parceled after all inherited fields, in the order the Parcel constructor reads
 * them back.
 */
package app.map.overlay;

import android.os.Parcel;

public class ColorLayer extends CompositeLayer {

    public static final Creator<ColorLayer> CREATOR = new SpacedLayerCreator();

    public AlphaLevel fillAlpha;
    public Opacity strokeOpacity;

    public ColorLayer(AlphaLevel alpha, String layerId, FillStyle fillStyle,
                      Opacity opacity, Opacity overlayOpacity, AlphaLevel fillAlpha,
                      Opacity strokeOpacity, Annotation annotation) {
        super(alpha, layerId, fillStyle, opacity, overlayOpacity, annotation);
        this.fillAlpha = fillAlpha;
        this.strokeOpacity = strokeOpacity;
    }

    public int getFillAlpha() {
        return fillAlpha.getValue();
    }

    public int getStrokeOpacity() {
        return strokeOpacity.getValue();
    }

    public int getCombinedAlpha() {
        // setAlphaComponent replaces the top byte of the fill value with the stroke value. For
        // example, fill 0xFF3366CC with stroke 128 gives 0x803366CC. It throws if the stroke value
        // lies outside 0..255.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(getFillAlpha(), getStrokeOpacity());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.fillAlpha, flags);
        dest.writeParcelable(this.strokeOpacity, flags);
    }

    public ColorLayer(Parcel in) {
        super(in);
        this.fillAlpha = in.readParcelable(AlphaLevel.class.getClassLoader());
        this.strokeOpacity = in.readParcelable(Opacity.class.getClassLoader());
    }

}
