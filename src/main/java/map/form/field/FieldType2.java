/*
 * Form field kinds, each tied to the text label that names it; fromLabel turns a label back into
 * its constant.
 */
package map.form.field;

/**
 * Form field types and their labels
 */
public enum FieldType2 {

    GPS_DATE_TIME("GPS_DateTime"),
    GPS_FIX("GPS_Fix"),
    PHOTO("Photo"),
    AUDIO("Audio"),
    REPEAT_VALUE("RepeatValue"),
    CURRENT_DATETIME("CurrentDateTime"),
    CURRENT_TIME("CurrentTime"),
    CURRENT_DATE("CurrentDate"),
    GPS_BEARING("GPS_Bearing"),
    GPS_HDOP("GPS_HDOP"),
    GPS_PDOP("GPS_PDOP"),
    GPS_SPEED("GPS_Speed"),
    GPS_VDOP("GPS_VDOP"),
    GPS_LONGITUDE("GPS_X"),
    GPS_LATITUDE("GPS_Y"),
    GPS_ALTITUDE("GPS_Z"),
    MAP_LONGITUDE("MapX"),
    MAP_LATITUDE("MapY"),
    DISCOVER_CODE("DiscoverCode"),
    DIP_DIRECTION("DipDirection"),
    STRIKE("Strike"),
    DIP("Dip"),
    PHOTO_ID_FIELD("PhotoID_Field");

    public String label;

    FieldType2(String name) {
        label = name;
    }

    /**
     * Scans the constants in declaration order and returns the first whose label matches exactly,
     * case included; an unknown or null label returns null.
     */
    public static FieldType2 fromLabel(String label) {

        for (FieldType2 t : FieldType2.values()) {
            if (t.label.equals(label)) {
                return t;
            }
        }
        return null;
    }

}
