package app.dropdown;

import app.util.text.TextUtils2;

import java.util.Objects;

/**
 * A structure representing value for dropdown field. It could consists text value only or both text
 * value and drawable resource.
 *
 * @param textValue - Text value that will displayed in selected field and in dropdown items.
 * @param drawableResId - Drawable resource positioned before textValue in selected field and in dropdown items.
 */

public final class DropdownModel {

    public String textValue;
    public Integer drawableResId;

    /**
     * Creates DropdownModel object with the given text value and drawable resource.
     */
    public DropdownModel(String textValue, Integer drawableResId) {
        this.textValue = textValue;
        this.drawableResId = drawableResId;
    }

    /**
     * Creates DropdownModel object; bit 0 of defaultsMask selects a null text value, bit 1 a null
     * drawable resource.
     */
    public DropdownModel(String textValue, Integer drawableResId, int defaultsMask) {
        // Bit 0 set (mask 1 or 3) gives null text. Mask 0 or 2 keeps textValue. Bit 1 set (mask 2
        // or 3) gives a null drawable. Other bits are ignored.
        this.textValue = (defaultsMask & 1) != 0 ? null : textValue;
        this.drawableResId = (defaultsMask & 2) != 0 ? null : drawableResId;
    }

    /**
     * Compares both fields null-safely, so two models with null text and null drawable are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DropdownModel) {
                DropdownModel that = (DropdownModel) other;
                if (Objects.equals(this.textValue, that.textValue) && Objects.equals(this.drawableResId,
                        that.drawableResId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, counting null as 0: 31 * textHash + resIdHash.
        int result = textValue != null ? textValue.hashCode() : 0;
        result = 31 * result + (drawableResId != null ? drawableResId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        String str = TextUtils2.newBuilderFrom("DropdownModel(textValue=")
                .append(this.textValue)
                .append(", drawableResId=")
                .append(this.drawableResId)
                .append(")")
                .toString();
        return str;
    }
}
