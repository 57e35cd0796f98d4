/*
 * Marker interface with no methods; the presenter casts its instances to adapter view holders.
 */
package app.colorpicker.presenter;

public interface ColorPickerListener {
}
