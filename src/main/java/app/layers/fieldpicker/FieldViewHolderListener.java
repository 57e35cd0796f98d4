package app.layers.fieldpicker;

/**
 * Interface for selecting and deselecting an individual field/projection row.
 */
public interface FieldViewHolderListener {

    /**
     * Lets an adapter change a row's highlight without knowing the holder type.
     */
    void select();
    void deselect();
}
