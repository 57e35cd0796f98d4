// Stand-in for the Google Maps renderer (Play services), which can't run here: a tile overlay.
package com.google.android.gms.maps.standin;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

/**
 * A tile overlay on a stand-in map. It keeps its tile provider and properties; the stand-in asks
 * the provider for no tiles and draws none.
 */
final class StandInTileOverlay extends StandInShape implements zzac {
    final TileProvider tileProvider;
    boolean fadeIn;
    float transparency;

    StandInTileOverlay(StandInMap map, String id, TileOverlayOptions options) {
        super("com.google.android.gms.maps.model.internal.ITileOverlayDelegate", map, id);
        tileProvider = options.getTileProvider();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        fadeIn = options.getFadeIn();
        transparency = options.getTransparency();
    }

    /** The stand-in caches no tiles. */
    @Override
    public void clearTileCache() {
    }

    /** equalsRemote */
    @Override
    public boolean zza(zzac other) {
        return other == this;
    }

    @Override public void setFadeIn(boolean fadeIn) { this.fadeIn = fadeIn; }
    @Override public boolean getFadeIn() { return fadeIn; }
    @Override public void setTransparency(float transparency) { this.transparency = transparency; }
    @Override public float getTransparency() { return transparency; }
}
