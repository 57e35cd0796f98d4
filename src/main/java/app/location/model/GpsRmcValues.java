/*
 * Serializable holder for a time and a speed, both starting at zero, with value equality.
 */
package app.location.model;

import java.io.Serializable;

import static app.util.text.TextUtils2.newBuilderFrom;

public final class GpsRmcValues implements Serializable {

    public long time = 0L;
    public float speed = 0.0f;

    public boolean equals(Object other) {
        if( this != other ) {
            if( other instanceof GpsRmcValues ) {
                GpsRmcValues that = (GpsRmcValues) other;
                // Float.compare makes NaN speeds equal and keeps 0.0 and -0.0 apart.
                return this.time == that.time && Float.compare( this.speed, that.speed ) == 0;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the 64-bit time into 32 bits by xoring its halves before combining it with the
        // speed's bits.
        return 31 * (int)(this.time ^ (this.time >>> 32)) + Float.floatToIntBits(this.speed);
    }

    public String toString() {
        return newBuilderFrom("GpsRmcValues(time=").append(this.time).append(", speed=").append(this.speed).append(")").toString();
    }

}
