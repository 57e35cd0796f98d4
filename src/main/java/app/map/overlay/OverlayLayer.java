/*
 * Adds an overlay opacity to the base layer, plus a helper that formats values in 0..255 as
 * percentages.
 */
package app.map.overlay;

import android.os.Parcel;

import java.util.Locale;

public class OverlayLayer extends BaseLayer {

    public static final Creator<OverlayLayer> CREATOR = new OverlayLayerCreator();

    public Opacity overlayOpacity;

    public OverlayLayer(AlphaLevel alpha, String layerId, FillStyle style, Opacity opacity,
                        Opacity overlayOpacity, Annotation annotation) {
        super(alpha, layerId, style, opacity, annotation);
        this.overlayOpacity = overlayOpacity;
    }

    public int getOverlayOpacity() {
        return overlayOpacity.getValue();
    }

    public String formatPercent(int value) {
        // Scales the value to a percentage and truncates it. For example, 128 gives 50.19 and
        // prints "50%", while 255 prints "100%".
        return String.format(Locale.getDefault(),
                "%d%%", (int) ((value / 255f) * 100.0));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields in the same order as BaseLayer.writeToParcel, so the inherited
        // Parcel constructor reads them back before the overlay opacity.
        dest.writeString(layerId);
        dest.writeParcelable(alpha, flags);
        dest.writeParcelable(style, flags);
        dest.writeParcelable(opacity, flags);
        dest.writeParcelable(annotation, flags);
        // the overlay opacity goes in as a Serializable
        dest.writeSerializable(this.overlayOpacity);
    }

    public OverlayLayer(Parcel in) {
        super(in);
        this.overlayOpacity = (Opacity) in.readSerializable();
    }
}
