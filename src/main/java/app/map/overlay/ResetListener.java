/*
 * Callback run when a value returns to its default; it is serializable like its holders.
 */
package app.map.overlay;

import java.io.Serializable;

public interface ResetListener extends Serializable {
    void onReset();
}
