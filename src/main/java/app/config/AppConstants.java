package app.config;

/**
 * Build settings read by the tools. trackingMode tells the tracking tool what recording a track
 * does in this build: 3 records the walked route into the project's tracks layer
 * (tracks_dm_clipped), 1 offers to reset the map instead, and any other value has no tracking.
 */
public final class AppConstants {
    public static int trackingMode = 3;

    private AppConstants() {
    }
}
