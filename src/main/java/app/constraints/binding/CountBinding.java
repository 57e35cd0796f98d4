/*
 * Reads the hdop field of GpsGsaValues as this binding's label text.
 */
package app.constraints.binding;

import app.location.model.GpsGsaValues;

public class CountBinding extends DelegatingBinding {
    @Override
    public String extractLabel(GpsGsaValues location) {
        return String.valueOf(location.hdop);
    }
}
