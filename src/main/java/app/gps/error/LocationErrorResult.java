/*
 * Holds an integer error code paired with the fix type describing a location failure.
 */
package app.gps.error;

import app.location.model.FixType;

public class LocationErrorResult {
    public int errorCode;
    public FixType error;

    public LocationErrorResult(int errorCode, FixType error) {
        this.errorCode = errorCode;
        this.error = error;
    }
}
