/*
 * Receives each new Orientation; OrientationTask calls it from onPostExecute.
 */
package app.sensor.rotation;

public interface OrientationListener {
    void onOrientationChanged(Orientation orientation);
}
