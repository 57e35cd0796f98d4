/*
 * Border tab for a buffer layer: a colour-picker fragment that returns the same
 * BufferBorderStyleModel from both getPresenter and getColorPickerPresenter. It returns the
 * border_tab resource as its layout id. Nothing here assigns the field, so it must be set before
 * either getter runs.
 */
package app.style.layer.border;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.picker.ColorPickerFragment;
import app.lorvinia.style.tabs.picker.ColorPickerHost;
import app.lorvinia.style.tabs.picker.ColorPickerView;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public class BufferBorderStyleFragment extends ColorPickerFragment implements ColorPickerHost {

    public BufferBorderStyleModel bufferBorderStylePresenter;

    @Override
    public ColorPickerView getPresenter() {
        BufferBorderStyleModel bufferBorderStylePresenter = this.bufferBorderStylePresenter;
        if (bufferBorderStylePresenter != null) {
            return bufferBorderStylePresenter;
        }
        // The Kotlin helper always throws UninitializedPropertyAccessException naming the field;
        // the throw null only lets the method compile.
        Intrinsics.throwUninitializedPropertyAccessException("bufferBorderStylePresenter");
        throw null;
    }

    public ColorPickerView getColorPickerPresenter() {
        BufferBorderStyleModel bufferBorderStylePresenter = this.bufferBorderStylePresenter;
        if (bufferBorderStylePresenter != null) {
            return bufferBorderStylePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bufferBorderStylePresenter");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.string.border_tab;
    }

}
