package app.colorpicker.presenter;

import app.map.overlay.Opacity;

import androidx.fragment.app.FragmentManager;

/**
 * Gives access to the fragment manager and the item whose color is edited.
 */
public interface ColorPickerProvider {
    FragmentManager getFragmentManager();

    Opacity getColorStyleItem();
}
