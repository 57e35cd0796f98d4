/*
 * Handles touches on an autocomplete field. Each touch first tries, by reflection, to turn off the
 * text editor's insertion controller, then focuses the view and decides what the touch does. A
 * touch left of the end drawable moves the cursor to the end unless keepDropdownOnTap is set.
 * Otherwise a finger lift hides or shows the dropdown, depending on dropDownVisible.
 * clearButtonSize is read from resources once and then cached.
 */
package app.constraints;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.form.input.CursorToEndRunnable;
import app.ui.view.contract.AutoCompleteView;

import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;

import java.lang.reflect.Field;
import java.util.Objects;
import com.zenvezo.discovermobile.R;

public class DropdownTouchListener implements View.OnTouchListener {

  public boolean dropDownVisible = false;
  /**
   * -1 means not yet read; the first touch with a non-null event caches the dimension in pixels.
   */
  public int clearButtonSize = -1;
  public AutoCompleteView view;
  public boolean keepDropdownOnTap;

  public DropdownTouchListener(AutoCompleteView view, boolean keepDropdownOnTap) {
    this.view = view;
    this.keepDropdownOnTap = keepDropdownOnTap;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    // The view must be a NullableAutocompleteTextView, or the cast throws ClassCastException;
    // requireNonNull then rejects a null view.
    NullableAutocompleteTextView nullableView = (NullableAutocompleteTextView) view;
    Objects.requireNonNull(nullableView);
    /* this reflection is used to disable the cursor's insertion handle when the view is focused */
    try {
      Field editor = TextView.class.getDeclaredField("mEditor");
      editor.setAccessible(true);
      Object editorObject = editor.get(nullableView);

      /* Get and set private field mInsertionControllerEnabled */
      Field policyField = Class.forName("android.widget.Editor")
          .getDeclaredField("mInsertionControllerEnabled");
      policyField.setAccessible(true);
      policyField.set(editorObject, Boolean.FALSE);
    } catch (Exception e) {
      // hidden fields not reachable; the insertion handle stays as it is
    }

    // Focus is requested on every touch, even one with a null event, before any dropdown decision.
    view.requestFocus();
    if (event == null) {
      return true;
    }

    // lazily read the dimension from the view's context
    if (clearButtonSize < 0) {
      clearButtonSize = v.getContext().getResources().getDimensionPixelSize(R.dimen.dropdown_left_padding);
    }

    Drawable[] drawables = view.getCompoundDrawables();
    // Index 2 of the compound drawables is the end (right) drawable. Without it, hasClear is false
    // and clearXBound stays 0.
    boolean hasClear = drawables.length > 2 && drawables[2] != null;
    // E.g. width 500, drawable width 40 and clearButtonSize 16 give a bound of 444, so a touch at
    // x=300 counts as pressing the text.
    int clearXBound =
        hasClear ? view.getWidth() - drawables[2].getIntrinsicWidth() - clearButtonSize : 0;
    // true when the touch lies left of the clear button
    boolean pressedText = hasClear && !(event.getX() > clearXBound);
    // Returning false leaves the touch unconsumed, so the view handles it normally, while the
    // posted runnable moves the cursor afterwards.
    if (!keepDropdownOnTap && pressedText) {
      NullableAutocompleteTextView textView = (NullableAutocompleteTextView) view;
      textView.post(new CursorToEndRunnable(textView));
      return false;
    }

    // The dropdown toggles only on finger lift; down and move events are consumed without effect.
    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      if (dropDownVisible) {
        view.dismissDropDown();
      } else {
        ((NullableAutocompleteTextView) view).dropDownShown = true;
        view.showDropDown();
      }
    }
    return true;
  }
}
