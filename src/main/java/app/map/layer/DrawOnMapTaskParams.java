/*
 * An immutable value that holds a zoom flag and an optional map from long item ids to theme
 * colors, used as the parameter type of the drawing AsyncTask that LayerMapFeature.createTask
 * builds. Equality, hashing and text form are all derived from both fields.
 */
package app.map.layer;

import android.util.LongSparseArray;

import kotlin.jvm.internal.Intrinsics;

public final class DrawOnMapTaskParams {

    public final LongSparseArray<Integer> layerItemToThemeColorMap;

    public final boolean zoom;

    public DrawOnMapTaskParams(boolean zoom, LongSparseArray<Integer> layerItemToThemeColorMap) {
        this.zoom = zoom;
        this.layerItemToThemeColorMap = layerItemToThemeColorMap;
    }

    // Default-argument form: the theme color map is left unset.
    public DrawOnMapTaskParams(boolean zoom, LongSparseArray layerItemToThemeColorMap, int defaultsMask) {
        this.zoom = zoom;
        // The map argument and defaultsMask are both ignored here, so two instances built with
        // this constructor are equal whenever their zoom flags match.
        this.layerItemToThemeColorMap = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DrawOnMapTaskParams) {
                DrawOnMapTaskParams drawOnMapTaskParams = (DrawOnMapTaskParams) o;
                // Intrinsics.areEqual treats two null maps as equal and otherwise defers to
                // LongSparseArray.equals.
                if (this.zoom == drawOnMapTaskParams.zoom && Intrinsics.areEqual(this.layerItemToThemeColorMap, drawOnMapTaskParams.layerItemToThemeColorMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int zoomHash = this.zoom ? 1 : 0;
        // Example: zoom true with a null map gives 1 * 31 + 0 = 31.
        int result = zoomHash * 31;
        LongSparseArray<Integer> sparseArray = this.layerItemToThemeColorMap;
        return result + (sparseArray != null ? sparseArray.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DrawOnMapTaskParams(zoom=" + this.zoom + ", layerItemToThemeColorMap=" + this.layerItemToThemeColorMap + ")";
    }
}
