/*
 * Lists special field names, each tied to its stored text label, such as GPS_LONGITUDE with
 * "GPS_X". fromLabel finds the constant for a label, or returns null. The label "RepeatValue" also
 * appears in AttributeKey, so the same text resolves in both enums.
 */
package model.attribute;

public enum SpecialField {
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

    SpecialField(String rawValue) {
        this.label = rawValue;
    }

    public static SpecialField fromLabel(String labelText) {
        for (SpecialField key : SpecialField.values()) {
            // Case-sensitive exact match over the constants in order: "GPS_Y" gives GPS_LATITUDE,
            // and "gps_y" gives null.
            if (key.label.equals(labelText)) {
                return key;
            }
        }
        return null;
    }
}
