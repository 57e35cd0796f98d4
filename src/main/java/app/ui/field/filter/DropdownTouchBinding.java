/*
 * Installs a touch listener on a dropdown text field that decides whether a tap opens the
 * suggestion list or goes to the text itself. The bound flag picks the mode. With it set, every
 * tap is treated as a dropdown tap; without it, only taps over the right-hand compound drawable
 * and its padding are. bind and unbind both install a fresh listener, and unbind does so with the
 * flag off.
 */
package app.ui.field.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.customviews.dropdown.NullableAutocompleteTextView;

import java.lang.reflect.Field;

import app.audio.recorder.item.DropdownField;
import app.ui.search.SelectEndRunnable;
import app.ui.filter.view.TextFieldView;
import app.ui.filter.view.ViewControl;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownTouchBinding extends ValueBinding<Boolean> {

    public DropdownTouchBinding(Boolean bool) {
        super(bool);
    }

    @Override
    public void bind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        Boolean value = this.value;
        // A null value counts as false.
        attachTouchListener(viewControl, value != null ? value.booleanValue() : false);
    }

    @Override
    public void unbind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        // Rather than removing the listener, unbind replaces it with one in the stricter mode.
        attachTouchListener(viewControl, false);
    }

    public final void attachTouchListener(ViewControl viewControl, boolean z) {
        TextFieldView textFieldView;
        // Views that are not TextFieldView are turned into null, so the call does nothing for
        // them.
        if (!(viewControl instanceof TextFieldView)) {
            viewControl = null;
        }
        textFieldView = (TextFieldView) viewControl;
        if (textFieldView != null) {
            ((DropdownField) textFieldView).getEditText().setOnTouchListener(new DropdownTouchListener(textFieldView, z));
        }
    }

    public final class DropdownTouchListener implements View.OnTouchListener {
        /**
         * Decides on release whether the list is dismissed or shown.
         */
        public boolean dropdownShown;
        public final TextFieldView editText;
        public final boolean passThrough;
        /**
         * Cached pixel width of the padding in front of the drawable; -1 means it has not yet been
         * read from resources.
         */
        public int leftPadding;

        public DropdownTouchListener(TextFieldView mItemEditText, boolean passThrough) {
            Intrinsics.checkParameterIsNotNull(mItemEditText, "mItemEditText");
            editText = mItemEditText;
            this.passThrough = passThrough;
            leftPadding = -1;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            Intrinsics.checkParameterIsNotNull(event, "event");
            NullableAutocompleteTextView view = ((DropdownField) editText).getEditText();
            // Best effort: switches off the editor's insertion handle through reflection
            try {
                Field editorField = TextView.class.getDeclaredField("mEditor");
                Intrinsics.checkExpressionValueIsNotNull(editorField, "TextView::class.java.getDeclaredField(\"mEditor\")");
                editorField.setAccessible(true);
                Object editor = editorField.get(view);
                Class<?> editorClass = Class.forName("android.widget.Editor");
                Intrinsics.checkExpressionValueIsNotNull(editorClass, "Class.forName(\"android.widget.Editor\")");
                Field insertionField = editorClass.getDeclaredField("mInsertionControllerEnabled");
                Intrinsics.checkExpressionValueIsNotNull(insertionField, "editorClass.getDeclaredF\u2026ertionControllerEnabled\")");
                insertionField.setAccessible(true);
                insertionField.set(editor, Boolean.FALSE);
            } catch (Exception e) {
            }
            ((DropdownField) editText).getEditText().requestFocus();
            // Resources are read once per listener, on its first touch.
            if (leftPadding < 0) {
                Context context = v.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "v.context");
                leftPadding = context.getResources().getDimensionPixelSize(R.dimen.dropdown_left_padding);
            }
            Drawable[] compoundDrawables = ((DropdownField) editText).getEditText().getCompoundDrawables();
            if (compoundDrawables == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Index 2 of getCompoundDrawables is the right drawable. When it is missing, the whole
            // field counts as dropdown area.
            boolean hasEndDrawable = compoundDrawables.length > 2 && compoundDrawables[2] != null;
            int width = ((DropdownField) editText).getEditText().getWidth();
            Drawable drawable = compoundDrawables[2];
            if (hasEndDrawable && drawable == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Example: width 400, drawable 48 px and padding 16 px give a start of 336, so only
            // touches with x above 336 are in the area.
            int dropdownStart = hasEndDrawable ? width - drawable.getIntrinsicWidth() - leftPadding : 0;
            boolean inDropdownArea = !hasEndDrawable || event.getX() > dropdownStart;
            // Without passThrough, touches beside the end drawable are left to the text field
            if (!passThrough && !inDropdownArea) {
                NullableAutocompleteTextView textView = ((DropdownField) editText).getEditText();
                textView.post(new SelectEndRunnable(textView));
                // Returning false lets the text field handle the touch itself.
                return false;
            }
            // Earlier events in the area are consumed so the field does not react, and only the
            // release toggles the list.
            if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                // Returning true for down and move also keeps the following release coming to this
                // listener.
                return true;
            }
            if (dropdownShown) {
                ((DropdownField) editText).getEditText().dismissDropDown();
            } else {
                ((DropdownField) editText).getEditText().dropDownEnabled = true;
                ((DropdownField) editText).getEditText().showDropDown();
            }
            return true;
        }
    }
}
