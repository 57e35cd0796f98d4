/*
 * Value object for one dropdown row, holding its text and an optional drawable resource id.
 * Equality, hashing and toString all use both fields and handle nulls.
 */
package r1.b.a.u.a.dropdown;

import java.util.Objects;

public final class DropdownModel {

    public String textValue;
    /**
     * Null means no icon; TextDropdownAdapter then removes the compound drawable.
     */
    public Integer drawableResId;

    public DropdownModel(String textValue, Integer drawableResId) {
        this.textValue = textValue;
        this.drawableResId = drawableResId;
    }

    public DropdownModel(String textValue) {
        this.textValue = textValue;
        drawableResId = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DropdownModel) {
                DropdownModel other = (DropdownModel) o;
                // Objects.equals treats two nulls as equal, so two text-only models with the same
                // text are equal.
                if (Objects.equals(textValue, other.textValue) && Objects.equals(drawableResId, other.drawableResId)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String textValue = this.textValue;
        // Null fields contribute 0, so a model with null text and a null id hashes to 0.
        int result = (textValue != null ? textValue.hashCode() : 0) * 31;
        Integer drawableResId = this.drawableResId;
        return result + (drawableResId != null ? drawableResId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("DropdownModel(textValue=")
            .append(textValue)
            .append(", drawableResId=")
            .append(drawableResId)
            .append(")")
            .toString();
    }
}
