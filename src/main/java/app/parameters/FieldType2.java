/*
 * Enumerates the field kinds a form can hold, and groups some of them into a numeric list and a
 * text list that are filled once when the enum class initialises.
 */
package app.parameters;

import java.util.ArrayList;
import java.util.List;

public enum FieldType2 {

    TEXT,
    DATE,
    DATETIME,
    TIME,
    DOUBLE,
    INTERVAL,
    INTERVAL_DOUBLE,
    INTEGER,
    TINYINT,
    SMALLINT,
    MEDIUMINT,
    BOOLEAN,
    PICTURE,
    AUDIO,
    STRUCTURE_TOOL_HEADER,
    STRUCTURE_TOOL_FOOTER;

    public static List<FieldType2> numericTypes = new ArrayList<>();
    public static List<FieldType2> textTypes = new ArrayList<>();

    static {
        // INTERVAL, INTERVAL_DOUBLE and BOOLEAN are left out of the numeric list.
        numericTypes.add(DOUBLE);
        numericTypes.add(INTEGER);
        numericTypes.add(TINYINT);
        numericTypes.add(SMALLINT);
        numericTypes.add(MEDIUMINT);

        textTypes.add(TEXT);
    }
}
