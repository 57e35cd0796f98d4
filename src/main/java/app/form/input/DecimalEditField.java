/*
 * Decimal text field that, when editing finishes, tidies the model's default value if it is a
 * string and writes the result into the edit text. Text set through setInputModelText goes only
 * through the dismiss and apply steps, without the editor-done step the parent adds.
 */
package app.form.input;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalEditField extends AutocompleteInputField {
    public HashMap viewCache;

    //region Functions
    // Normalises the decimal text: strips spaces, keeps only the first point and completes a leading point with "0"
    @Override
    public void onEditorDone() {
        InputModel inputModel = this.getInputModel();
        boolean modelValueIsString = inputModel != null && inputModel.fieldDefinition.defaultValue instanceof String;
        if (modelValueIsString) {
            String modelValue = inputModel.fieldDefinition.defaultValue.toString();
            Intrinsics.checkParameterIsNotNull(modelValue, "inputModelValue");
            String joined = "";
            String text = kotlin.text.StringsKt.replace(modelValue, " ", "", false);
            // Splitting on "." keeps empty parts. For example, "1.2.3" gives three parts, and ".5"
            // gives an empty part and "5".
            List parts = kotlin.text.StringsKt.split(text, new String[]{"."}, false, 0);
            boolean changed = false;

            // For three or more parts, only the first point is kept. For example, "1.2.3" becomes
            // "1." then "1.2" then "1.23".
            if (parts.size() > 2) {
                boolean pointAdded = false;
                for (String part : (List<String>) parts) {
                    joined = joined + part;
                    if (!pointAdded) {
                        joined = joined + ".";
                        pointAdded = true;
                    }
                }
                text = joined;
                changed = true;
            } else if (parts.size() == 2 && ((CharSequence) parts.get(0)).length() == 0) {
                text = new StringBuilder("0.").append((String) parts.get(1)).toString();
                changed = true;
            }

            String result;
            boolean update;
            if (text.equals(".")) {
                result = "0.";
                update = true;
            } else if (text.equals("-.")) {
                result = "-0.";
                update = true;
            } else {
                result = text;
                update = changed;
            }

            Intrinsics.checkParameterIsNotNull(result, "inputModelText");
            // Text is written only when something changed, and the cursor is then placed after the
            // last character.
            if (update) {
                this.getEditTextView().setText(result);
                this.getEditTextView().setSelection(result.length());
            }
        }

        super.onEditorDone();
    }

    /**
     * This uses the same id cache as the parent, but keeps it in this class's own viewCache field.
     */
    public View findChildView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    //endregion

    //region Overrides
    @Override
    public void setInputModelText(CharSequence text) {
        // Unlike the parent, this never calls onEditorDone, even when no enter-done listener is
        // set.
        this.dismissDropDown();
        this.applyInputText(text);
    }

    @Override
    public void initView() {
        super.initView();
        // This runs after super.initView(), so this input type replaces any type set there.
        this.getEditTextView().setInputType(12290);
    }
    //endregion

    public DecimalEditField(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
