/*
 * Callbacks for a position source: connecting, lost, and each new fix.
 */
package app.tools.position;

import app.geo.Vector3D;

public interface PositionListener {
    void onPositionConnecting();

    void onPositionLost();

    void onPositionUpdated(Vector3D globalPosition);
}
