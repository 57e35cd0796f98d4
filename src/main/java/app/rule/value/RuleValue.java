/*
 * Pairs an AttributeKey with a value of any type. asFloat converts a Double, Integer or Float
 * value to float and returns 0.0f for anything else, including null.
 */
package app.rule.value;

import model.attribute.AttributeKey;

public class RuleValue<T> {
    public AttributeKey type;
    public T value;

    public RuleValue(AttributeKey attributeKey, T obj) {
        this.type = attributeKey;
        this.value = obj;
    }

    /**
     * For example, a Double 2.5 gives 2.5f and an Integer 3 gives 3.0f. A Long from createLong is
     * not matched and gives 0.0f.
     */
    public float asFloat() {
        if (this.value instanceof Double) {
            return ((float) ((Double) this.value).doubleValue());
        }
        T t = this.value;
        if (t instanceof Integer) {
            return (float) ((Integer) t).intValue();
        }
        if (t instanceof Float) {
            return ((Float) t).floatValue();
        }
        return 0.0f;
    }
}
