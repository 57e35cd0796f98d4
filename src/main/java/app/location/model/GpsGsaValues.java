package app.location.model;

import java.io.Serializable;

import static app.util.text.TextUtils2.newBuilderFrom;

/**
 * The fix quality one NMEA GSA sentence carries: the fix mode of field 2 (1 no fix, 2 a 2D fix,
 * 3 a 3D fix), the FixType and label it stands for, and the position, horizontal and vertical
 * dilutions of precision from the sentence's last three fields. It travels as the "extra" of the
 * "gsa_listener_action" broadcast.
 */
public final class GpsGsaValues implements Serializable {
    public final int fixTypeCode;
    public final FixType fixType;
    public final String fixTypeLabel;
    public final double pdop;
    public final double hdop;
    public final double vdop;

    public GpsGsaValues(int fixTypeCode, FixType fixType, String fixTypeLabel, double pdop, double hdop, double vdop) {
        this.fixTypeCode = fixTypeCode;
        this.fixType = fixType;
        this.fixTypeLabel = fixTypeLabel;
        this.pdop = pdop;
        this.hdop = hdop;
        this.vdop = vdop;
    }

    public boolean equals(Object other) {
        if( this == other ) {
            return true;
        }
        if( !( other instanceof GpsGsaValues ) ) {
            return false;
        }
        GpsGsaValues that = (GpsGsaValues) other;
        return this.fixTypeCode == that.fixTypeCode && this.fixType == that.fixType
                && ( this.fixTypeLabel == null ? that.fixTypeLabel == null : this.fixTypeLabel.equals( that.fixTypeLabel ) )
                && Double.compare( this.pdop, that.pdop ) == 0 && Double.compare( this.hdop, that.hdop ) == 0
                && Double.compare( this.vdop, that.vdop ) == 0;
    }

    public int hashCode() {
        int result = this.fixTypeCode;
        result = 31 * result + ( this.fixType != null ? this.fixType.hashCode() : 0 );
        result = 31 * result + ( this.fixTypeLabel != null ? this.fixTypeLabel.hashCode() : 0 );
        result = 31 * result + Double.hashCode( this.pdop );
        result = 31 * result + Double.hashCode( this.hdop );
        result = 31 * result + Double.hashCode( this.vdop );
        return result;
    }

    public String toString() {
        return newBuilderFrom( "GpsGsaValues(fixTypeCode=" ).append( this.fixTypeCode )
                .append( ", fixType=" ).append( this.fixType )
                .append( ", fixTypeLabel=" ).append( this.fixTypeLabel )
                .append( ", pdop=" ).append( this.pdop )
                .append( ", hdop=" ).append( this.hdop )
                .append( ", vdop=" ).append( this.vdop )
                .append( ")" )
                .toString();
    }
}
