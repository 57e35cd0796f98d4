/*
 * Serializable value holder for a bearing plus lists of elevations and azimuths, starting at zero
 * bearing with two empty lists; equality, hashing and text form are built from these fields.
 */
package app.location.model;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import static app.util.text.TextUtils2.newBuilderFrom;

public final class GpsGsvValues implements Serializable {

    public GpsGsvValues() {
        ArrayList<Double> elevArr = new ArrayList<>();
        ArrayList<Double> azimArr = new ArrayList<>();
        // Both lists are freshly created just above, so these null checks never fail here.
        Intrinsics.checkParameterIsNotNull( elevArr, "elevation" );
        Intrinsics.checkParameterIsNotNull( azimArr, "azimuth" );
        this.bearing = 0.0f;
        this.elevations = elevArr;
        this.azimuths = azimArr;
    }

    public float bearing;
    /**
     * The fields are public and mutable, so hashCode below also tolerates a list that has been set
     * to null.
     */
    public ArrayList<Double> elevations;
    public ArrayList<Double> azimuths;

    public boolean equals(Object other) {
        if( this != other ) {
            if( other instanceof GpsGsvValues ) {
                GpsGsvValues that = (GpsGsvValues) other;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==; the lists are compared element by element through a null-safe equals.
                return Float.compare( this.bearing, that.bearing ) == 0
                        && Float.compare( 0.0F, 0.0F ) == 0
                        && Intrinsics.areEqual( this.elevations, that.elevations )
                        && Intrinsics.areEqual( this.azimuths, that.azimuths );
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Mixes the same fields that equals compares, using the usual 31 multiplier, so equal
        // objects always share a hash.
        int result = Float.floatToIntBits( this.bearing );
        result = 31 * result + Float.floatToIntBits( 0.0F );
        result = 31 * result + ( this.elevations != null ? this.elevations.hashCode() : 0 );
        result = 31 * result + ( this.azimuths != null ? this.azimuths.hashCode() : 0 );
        return result;
    }

    public String toString() {
        return newBuilderFrom( "GpsGsvValues(bearing=" )
                .append( this.bearing )
                .append( ", noSatellites=" ).append( 0.0F ).append( ", elevation=" )
                .append( this.elevations ).append( ", azimuth=" )
                .append( this.azimuths )
                .append( ")" )
                .toString();
    }
}
