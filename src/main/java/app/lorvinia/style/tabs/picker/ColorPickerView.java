/*
 * Presenter contract for the color tab; it adds access to the color item.
 */
package app.lorvinia.style.tabs.picker;

import app.map.overlay.AlphaLevel;
import app.lorvinia.style.tabs.TabStyleView;

public interface ColorPickerView extends TabStyleView {

  public AlphaLevel    getColorStyleItem();
}
