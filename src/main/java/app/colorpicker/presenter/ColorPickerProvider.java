/*
 * Supplies a FragmentManager and the AlphaLevel item whose color is being picked.
 */
package app.colorpicker.presenter;

import app.map.overlay.AlphaLevel;

import androidx.fragment.app.FragmentManager;

public interface ColorPickerProvider {
    FragmentManager getFragmentManager();

    AlphaLevel getColorStyleItem();
}
