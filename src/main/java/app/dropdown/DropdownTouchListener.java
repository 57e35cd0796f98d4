package app.dropdown;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.audio.recorder.item.DropdownField;

import java.util.Objects;

/**
 * Instances of this class represent gesture object and allow to perform single tap on specified item
 * view from dropdown items list.
 *
 * @param holder - viewHolder for dropdown item view.
 */

public final class DropdownTouchListener implements GestureDetector.OnGestureListener {

    public final SelectableDropdownAdapter.ViewHolder holder;

    public DropdownTouchListener(SelectableDropdownAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Check if touch manipulation is single tap then set value for filed according to
     * selected dropdown item.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        SelectableDropdownAdapter.ViewHolder currentHolder = this.holder;
        // The tapped row is matched by its displayed text. Null items never match, since this text
        // is never null.
        String value = currentHolder.textView.getText().toString();


        // There is no break. Every item with matching text sets the selection, so the last one
        // wins. dismissDropDown runs once per match.
        for (DropdownModel dropdownModel : currentHolder.adapter.items) {
            if (Objects.equals(value, dropdownModel != null ? dropdownModel.textValue : null)) {
                DropdownTarget listener = currentHolder.adapter.listener;
                if (dropdownModel != null) {
                    // listener.view must be a DropdownField. Any other TextFieldView throws
                    // ClassCastException here.
                    DropdownField editText = (DropdownField) listener.view;
                    Objects.requireNonNull(editText);

                    editText.getEditText().setSelection(dropdownModel);
                }
                ((DropdownField) listener.view).getEditText().dismissDropDown();
            }
        }

        // Returns false, so the tap is not reported as consumed.
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }
}
