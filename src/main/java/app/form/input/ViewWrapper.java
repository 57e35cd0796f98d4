/*
 * Abstract base class that exposes one View through BaseView-style methods, passing context,
 * enabled state, listeners and visibility straight through to that view.
 */
package app.form.input;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.view.contract.BaseView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewWrapper implements BaseView {
    public final View view;

    public Context getContext() {
        return this.view.getContext();
    }

    public void setEnabled(boolean enabled) {
        this.view.setEnabled(enabled);
    }

    /**
     * Only a TextView or a subclass of it takes a hint; for any other view the call is ignored.
     */
    public void setHint(String hint) {
        if (this.view instanceof TextView) {
            ((TextView)this.view).setHint(hint);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    public void setVisibility(int vis) {
        view.setVisibility(vis);
    }

    /**
     * The wrapped view cannot be null, because the check throws on null before the field is set.
     */
    public ViewWrapper(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }
}
