package app.colorpicker.presenter;

import app.map.overlay.Opacity;

import o1.m.a.d0;

/**
 * Gives access to the fragment manager and the item whose color is edited.
 */
public interface ColorPickerProvider {
    d0 getFragmentManager();

    Opacity getColorStyleItem();
}
