/*
 * Holds a field name paired with a picklist name as a mutable value object; equality, hashing and
 * the text form all depend on just those two strings, so two instances built from the same pair
 * are interchangeable as map keys.
 */
package app.geo.structure.parse;

import java.util.Objects;

import app.util.text.TextUtils2;

public final class PicklistField {
    public String fieldName;
    public String picklistName;

    public PicklistField() {
        this("", "");
    }

    public PicklistField(String fieldName, String picklistName) {
        this.fieldName = fieldName;
        this.picklistName = picklistName;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise both fields are compared with Objects.equals,
        // so two null names count as equal.
        if (this != other) {
            if (other instanceof PicklistField) {
                PicklistField that = (PicklistField)other;
                return Objects.equals(this.fieldName, that.fieldName) && Objects.equals(this.picklistName, that.picklistName);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(fieldName) + hash(picklistName) with null counting as 0, e.g. both
        // null gives 0; it uses the same fields as equals, so equal objects hash alike.
        String code = this.fieldName;
        int i1 = (code != null ? code.hashCode() : 0) * 31;
        code = this.picklistName;
        int result = i1 + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder buffer = TextUtils2.newBuilderFrom("PicklistField(fieldName=");
        buffer.append(this.fieldName);
        buffer.append(", picklistName=");
        buffer.append(this.picklistName);
        buffer.append(")");
        return buffer.toString();
    }
}
