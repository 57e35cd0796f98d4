/*
 * Empty interface. LoadMarkerTask casts its instance to MarkerSyncPresenter.
 */
package app.map;

public interface BlinkStep {
}
