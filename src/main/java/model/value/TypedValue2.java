/*
 * Pairs a ParameterName with a value of any type.
 */
package model.value;

import app.parameters.ParameterName;

public class TypedValue2<T> {

    public ParameterName type;
    public T value;

    public TypedValue2(ParameterName type, T value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Widens a Double, Integer or Float value to float; any other value, null included, gives 0.
     */
    public float asFloat() {
        if (value instanceof Double) return ((Double) value).floatValue();
        if (value instanceof Integer) return ((Integer) value).floatValue();
        if (value instanceof Float) return (Float) value;
        return 0;
    }

}
