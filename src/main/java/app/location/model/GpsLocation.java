/*
 * Serializable snapshot of a GPS position with bearing, time and speed, able to merge a position
 * with GSV and RMC values and to measure distance to another point. Latitude, longitude and
 * altitude stay mutable while bearing, time and speed are final.
 */
package app.location.model;

import android.location.Location;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import static app.util.text.TextUtils2.newBuilderFrom;

public final class GpsLocation implements Serializable {
    public double latitude;
    public double longitude;
    public double altitude;
    public final float bearing;
    public final long time;
    public final float speed;

    public GpsLocation(double lat, double lng, double altitude) {
        // Bearing, time and speed default to zero.
        this( lat, lng, altitude, 0f, 0L, 0f);
    }

    public GpsLocation(GpsLocation gpsLocation, GpsGsvValues gsvValues, GpsRmcValues rmcValues) {
        // Copies the coordinates of gpsLocation, takes the bearing from gsvValues and the time and
        // speed from rmcValues, using zero for whichever holder is null; gpsLocation itself must
        // not be null.
        this( gpsLocation.latitude, gpsLocation.longitude, gpsLocation.altitude, gsvValues != null ? gsvValues.bearing : 0f, rmcValues != null ? rmcValues.time : 0L, rmcValues != null ? rmcValues.speed : 0f);
    }

    public GpsLocation(double latitude, double longitude, double altitude, float bearing, long time, float speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.bearing = bearing;
        this.time = time;
        this.speed = speed;
    }

    public boolean equals(Object other) {
        if( this != other ) {
            if( other instanceof GpsLocation ) {
                GpsLocation that = (GpsLocation) other;
                // Doubles and floats are compared with compare, so NaN equals NaN and 0.0 differs
                // from -0.0, matching the bit-based hashCode.
                return Double.compare(this.latitude, that.latitude ) == 0 && Double.compare(this.longitude, that.longitude ) == 0
                        && Double.compare( this.altitude, that.altitude ) == 0 && Float.compare( this.bearing, that.bearing ) == 0 &&
                        this.time == that.time && Float.compare( this.speed, that.speed ) == 0;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        long latitudeBits = Double.doubleToLongBits( this.latitude );
        // Each 64-bit value is folded to 32 bits by xoring its high and low halves, then combined
        // in field order with the multiplier 31.
        int result = 31 * (int)(latitudeBits ^ (latitudeBits >>> 32)) + (int)(Double.doubleToLongBits( this.longitude ) ^ (Double.doubleToLongBits( this.longitude ) >>> 32));
        result = 31 * result + (int)(Double.doubleToLongBits( this.altitude ) ^ (Double.doubleToLongBits( this.altitude ) >>> 32));
        result = 31 * result + Float.floatToIntBits( this.bearing );
        result = 31 * result + (int)(this.time ^ (this.time >>> 32));
        result = 31 * result + Float.floatToIntBits( this.speed );
        return result;
    }

    public String toString() {
        return newBuilderFrom("GpsLocation(latitude=").append(this.latitude)
                .append(", longitude=").append(this.longitude)
                .append(", altitude=").append(this.altitude)
                .append(", bearing=").append(this.bearing)
                .append(", time=").append(this.time)
                .append(", speed=").append(this.speed)
                .append(")")
                .toString();
    }

    public float distanceToGps( GpsLocation gpsLocation ) {
        Intrinsics.checkParameterIsNotNull( gpsLocation, "gpsLocation" );
        // distanceBetween writes the distance in metres to index 0 and the bearings to indices 1
        // and 2, so the array has room for three.
        float[] distance = new float[3];
        Location.distanceBetween( this.latitude, this.longitude, gpsLocation.latitude, gpsLocation.longitude, distance );
        // Only the surface distance in metres is returned; altitude plays no part.
        return distance[0];
    }

    public float distanceTo( Location otherLocation ) {
        Intrinsics.checkParameterIsNotNull( otherLocation, "location" );
        float[] distance = new float[3];
        // Same computation as distanceToGps, reading the other point's coordinates from an Android
        // Location.
        Location.distanceBetween( this.latitude, this.longitude, otherLocation.getLatitude(), otherLocation.getLongitude(), distance );
        return distance[0];
    }

}
