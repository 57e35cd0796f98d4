/*
 * Gesture callbacks for one dropdown row. On a single tap it reads the row's displayed text, looks
 * for items in the owning adapter with an equal textValue, sets each one as the AutoCompleteView
 * selection and dismisses the dropdown. Every callback returns false, so no gesture is reported as
 * consumed.
 */
package r1.b.a.u.a.dropdown;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ui.view.contract.AutoCompleteView;

import java.util.Objects;

public class DropdownTapListener implements GestureDetector.OnGestureListener {

    public final TextDropdownAdapter.ViewHolder holder;

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Items are matched by text, not position. When several items share the text, each is set
        // in turn, so the last one stays selected.
        TextDropdownAdapter.ViewHolder holder = this.holder;
        String textValue = holder.textView.getText().toString();
        // Each item is cast to DropdownModel, so the adapter's list must hold only that type.
        for (Object o : holder.adapter.items) {
            DropdownModel item = (DropdownModel) o;
            if (Objects.equals(textValue, item.textValue)) {
                AutoCompleteView view = holder.adapter.autoCompleteView.view;
                view.setSelection(item);
                view.dismissDropDown();
            }
        }

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {}

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public DropdownTapListener(TextDropdownAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
