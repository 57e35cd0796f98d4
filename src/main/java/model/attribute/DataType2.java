package model.attribute;

import java.util.ArrayList;
import java.util.List;

public enum DataType2 {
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
    STRUCTURE_TOOL_FOOTER,
    /**
     * Column types a layer's field rules may name besides the form types above; the rule loader
     * turns LONG and SHORT into integer fields and shows URL fields without an input.
     */
    LONG,
    SHORT,
    URL;

    DataType2() {
    }

    /**
     * Both lists are filled once in the static block below. DOUBLE and the integer widths count as
     * numeric, TEXT is the only text type, and INTERVAL_DOUBLE is in neither.
     */
    public static List<DataType2> numericTypes = new ArrayList<>();

    public static List<DataType2> textTypes = new ArrayList<>();

    static {
        numericTypes.add(DOUBLE);
        numericTypes.add(INTEGER);
        numericTypes.add(TINYINT);
        numericTypes.add(SMALLINT);
        numericTypes.add(MEDIUMINT);

        textTypes.add(TEXT);
    }
}
