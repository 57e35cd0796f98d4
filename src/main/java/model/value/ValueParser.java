/*
 * Static helpers that the rule subclasses' convert methods use to turn rule text into typed
 * values.
 */
package model.value;

import map.form.field.FieldType2;
import app.parameters.ParameterName;
import java.text.SimpleDateFormat;

public abstract class ValueParser {


    /**
     * Single instances shared by the date rules.
     */
    public static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateTimeAmPmFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    public static TypedValue2 ofBoolean(ParameterName name, String value) {
        // Boolean.valueOf is true only for "true" in any case; any other text, null included,
        // gives false.
        return new TypedValue2<>(name, Boolean.valueOf(value));
    }

    public static TypedValue2 ofLong(ParameterName name, String value) {
        // Long.valueOf throws NumberFormatException on text that is not numeric or is out of
        // range, and nothing here catches it.
        return new TypedValue2<>(name, Long.valueOf(value));
    }

    public static TypedValue2 ofEnum(ParameterName name, String value) {
        // If fromLabel returns null, null is returned, and collectValues skips the pair.
        FieldType2 fieldType = FieldType2.fromLabel(value);
        return fieldType != null ? new TypedValue2<>(name, fieldType) : null;
    }

}
