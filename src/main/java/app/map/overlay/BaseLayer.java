/*
 * Groups a layer id with its alpha level, fill style, opacity and annotation, and exposes their
 * effective values. The getters read each part's current value, so an override set on a part shows
 * up immediately; subclasses change the results by overriding getAlpha or the predicates. Parts
 * are parceled in the order id, alpha, style, opacity, annotation, and the Parcel constructor
 * reads them in the same order; subclasses append their own fields after these.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseLayer implements Serializable, Parcelable {

    public static final Creator<BaseLayer> CREATOR = new BaseLayerCreator();

    public FillStyle style;
    public Opacity opacity;
    public Annotation annotation;
    public String layerId;
    public AlphaLevel alpha;

    public BaseLayer(AlphaLevel alpha, String layerId, FillStyle style, Opacity opacity, Annotation annotation) {
        this.alpha = alpha;
        this.layerId = layerId;
        this.style = style;
        this.opacity = opacity;
        this.annotation = annotation;
    }

    public int getAlpha() {
        return alpha.getValue();
    }

    public int getOpacity() {
        return opacity.getValue();
    }

    /** The layer's colour: its alpha level holds the colour value. */
    public int getColor() {
        return getAlpha();
    }

    /** The layer's line width or symbol size, in pixels: its opacity holds the size value. */
    public int getWidth() {
        return getOpacity();
    }

    public String getName() {
        // Chooses the default or custom name by the style's useDefaultName flag, not by whether
        // customName is null.
        return isUsingDefaultName() ? style.defaultName : style.customName;
    }

    public boolean hasPattern() {
        return false;
    }

    public boolean isAlphaOverridden() {
        return alpha.overridden;
    }

    public boolean isOpacityOverridden() {
        return opacity.overridden;
    }

    public boolean isUsingDefaultName() {
        return style.useDefaultName;
    }

    public boolean isCleared() {
        // Unboxes the annotation's Boolean flag, so a null flag makes this throw
        // NullPointerException.
        return annotation.cleared;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.layerId);
        dest.writeParcelable(this.alpha, flags);
        dest.writeParcelable(this.style, flags);
        dest.writeParcelable(this.opacity, flags);
        dest.writeParcelable(this.annotation, flags);
    }

    public BaseLayer(Parcel in) {
        this.layerId = in.readString();
        this.alpha = in.readParcelable(AlphaLevel.class.getClassLoader());
        this.style = in.readParcelable(FillStyle.class.getClassLoader());
        this.opacity = in.readParcelable(Opacity.class.getClassLoader());
        this.annotation = in.readParcelable(Annotation.class.getClassLoader());
    }
}
