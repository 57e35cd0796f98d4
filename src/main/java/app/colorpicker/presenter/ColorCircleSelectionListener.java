/*
 * One-method callback type that hands a ColorCircle to whatever implements it.
 */
package app.colorpicker.presenter;

import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

public interface ColorCircleSelectionListener {
    void onCircleSelected(ColorCircle colorCircle);
}
