/*
 * Reacts to a text field's editor action, routed by number to a TextEditHolder (0), a
 * TextInputField (1) or a SimpleTextInputField (2) held in ref. Only action id 6 has an effect,
 * and only while the target has a model; case 0 then calls onReset and the other two call
 * onEditorDone.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import app.audio.recorder.item.TextEditHolder;
import app.form.input.SimpleTextInputField;
import app.form.input.TextInputField;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int number;
    public final Object ref;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.number;
        if (i2 == 0) {
            if (i == 6) {
                if (((TextEditHolder) this.ref).model != null) {
                    ((TextEditHolder) this.ref).onReset();
                }
            }
        } else if (i2 == 1) {
            if (i == 6) {
                if (((TextInputField) this.ref).getInputModel() != null) {
                    ((TextInputField) this.ref).onEditorDone();
                }
            }
        } else if (i2 == 2) {
            if (i == 6 && ((SimpleTextInputField) this.ref).getInputModel() != null) {
                ((SimpleTextInputField) this.ref).onEditorDone();
            }
        } else {
            // Any number other than 0 to 2 throws a NullPointerException when an action arrives.
            throw null;
        }
        // Returns false in every case, so the action is never reported as consumed.
        return false;
    }

    public EditorActionListener(int i, Object obj) {
        this.number = i;
        this.ref = obj;
    }
}
