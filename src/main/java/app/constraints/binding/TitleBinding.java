/*
 * Reads the vdop field of GpsGsaValues as this binding's label text.
 */
package app.constraints.binding;

import app.location.model.GpsGsaValues;

public class TitleBinding extends DelegatingBinding {
    @Override
    public String extractLabel(GpsGsaValues location) {
        return String.valueOf(location.vdop);
    }
}
