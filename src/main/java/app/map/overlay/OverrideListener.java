/*
 * Callback run when a value receives an override; it is serializable like its holders.
 */
package app.map.overlay;

import java.io.Serializable;

public interface OverrideListener extends Serializable {
    void onOverride();
}
