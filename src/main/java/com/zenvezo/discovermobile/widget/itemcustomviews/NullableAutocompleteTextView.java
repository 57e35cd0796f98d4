/*
 * Provides a dropdown-driven text field that never filters on typing, hides its cursor and blocks
 * the text selection toolbar. The list opens only while the dropDownShown flag is set, and a
 * DropdownTouchListener is told whether it is visible. onDraw switches key input off or back on
 * according to that listener's keepDropdownOnTap, and text equal to the null-value string is drawn
 * italic in the primary color.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.Objects;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.zenvezo.discovermobile.R;

import app.constraints.DropdownTouchListener;
import app.ui.view.contract.AutoCompleteView;
import r1.b.a.u.a.dropdown.DropdownAdapter;
import r1.b.a.u.a.dropdown.DropdownModel;
import app.form.input.InputFieldCallback;

public class NullableAutocompleteTextView extends AppCompatAutoCompleteTextView implements AutoCompleteView {

    public boolean restoreKeyListener;
    public KeyListener savedKeyListener;
    public DropdownTouchListener touchListener;
    public TextSelectListener textSelectListener;
    public boolean dropDownShown = false;

    public Drawable tintedDrawable;
    public Drawable originalDrawable;

    public ActionModeCallback actionModeCallback = new ActionModeCallback();

    public interface TextSelectListener {
    }

    public NullableAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
        setCursorVisible(false);
        // No typed text reaches this length, so typing never starts filtering on its own.
        setThreshold(Integer.MAX_VALUE);
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right drawable in left, top, right, bottom order; its tinted copy is made
        // once here and swapped in by setAdapter.
        if (drawables.length > 0 && drawables[2] != null) {
            originalDrawable = drawables[2];
            if (originalDrawable.getConstantState() != null) {
                tintedDrawable = originalDrawable.getConstantState().newDrawable();
                // SRC_IN fills the icon's opaque pixels with the primary color while keeping its
                // shape.
                PorterDuffColorFilter iconFilter = new PorterDuffColorFilter(getContext().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                tintedDrawable.setColorFilter(iconFilter);
            }
        }
    }

    /**
     * This method is called when the value of this view matches the null value.
     */
    private void setNullValueEditTextAppearance() {
        Context context = getContext();
        setTextColor(context.getColor(R.color.colorPrimary));
        setTypeface(null, Typeface.ITALIC);
    }

    /**
     * This method is called when the value of this view does not match the null value.
     */
    private void setNonNullValueEditTextAppearance(int colorRes) {
        Context context = getContext();
        setTextColor(context.getColor(colorRes));
        setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Formats the appearance of this view.
     */
    public void applyTextAppearance(int colorRes) {
        // Only an exact match with the resource string picks the null look; for example, one extra
        // space gives the normal look in colorRes.
        boolean valueInNull = Objects.equals(getText().toString(), getContext().getString(R.string.permit_recording_nullable_value));
        if (valueInNull)
            setNullValueEditTextAppearance();
        else
            setNonNullValueEditTextAppearance(colorRes);
    }

    @Override
    public void setAdapter(DropdownAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter with items shows the original icon and an empty one shows the tinted copy; a
        // null adapter leaves the icon as it was.
        if (adapter != null && originalDrawable != null)
            setCompoundDrawablesWithIntrinsicBounds(
                    null, null, adapter.items.size() > 0 ? originalDrawable : tintedDrawable, null);
    }

    @Override
    public void setHint(String value) {
        // The cast selects TextView's CharSequence overload; without it this method would call
        // itself.
        setHint((CharSequence) value);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        touchListener = (DropdownTouchListener) l;
        // Restoring key input is armed only for a listener whose keepDropdownOnTap is false; a
        // null listener passes the cast and disarms it.
        restoreKeyListener = touchListener != null && !touchListener.keepDropdownOnTap;

        setCustomSelectionActionModeCallback(actionModeCallback);
        super.setOnTouchListener(l);
    }

    @Override
    public void setSelection(DropdownModel model) {
        setText(model.textValue);
        // The listener must be an InputFieldCallback, since it is cast to one to finish editing
        // after the text is set.
        if (textSelectListener != null)
            ((InputFieldCallback) textSelectListener).inputView.onEditorDone();
    }

    public void setTextSelectListener(TextSelectListener textSelectListener) {
        this.textSelectListener = textSelectListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The last non-null key listener is kept so it can be put back after being cleared below.
        if (getKeyListener() != null)
            savedKeyListener = getKeyListener();

        if (touchListener == null || touchListener.keepDropdownOnTap) {
            setKeyListener(null); // Disable the key listener
        } else {
            // Clearing the flag makes the restore happen once per setOnTouchListener call instead
            // of on every draw.
            if (restoreKeyListener && savedKeyListener != null) {
                setKeyListener(savedKeyListener); // Restore key listener
                restoreKeyListener = false;
            }
        }
    }

    /**
     * Marks the touch listener's dropdown as no longer visible.
     */
    public void clearTouchListenerFlag() {
        if (touchListener != null)
            touchListener.dropDownVisible = false;
    }

    @Override
    public void dismissDropDown() {
        super.dismissDropDown();
        clearTouchListenerFlag();
        this.dropDownShown = false;
    }

    @Override
    public void showDropDown() {
        // Calls are ignored until dropDownShown is set true elsewhere, and dismissDropDown resets
        // it, so each opening needs the flag set again; a touch listener must be set by then.
        if (!dropDownShown)
            return;
        super.showDropDown();
        touchListener.dropDownVisible = true;
    }

    public class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false aborts the action mode, so no copy or paste toolbar appears.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }
}
