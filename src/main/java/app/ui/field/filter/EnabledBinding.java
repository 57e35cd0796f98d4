/*
 * Enables or disables a view from the bound flag, treating null as enabled. Disabling also clears
 * the click listener, and unbind re-enables the view without restoring that listener.
 */
package app.ui.field.filter;

import app.ui.filter.view.ViewControl;
import kotlin.jvm.internal.Intrinsics;

public final class EnabledBinding extends ValueBinding<Boolean> {

    public EnabledBinding(Boolean bool) {
        super(bool);
    }

    @Override
    public void bind(ViewControl viewControl) {
        boolean z;
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        Boolean value = this.value;
        if (value != null) {
            z = value;
        } else {
            z = true;
        }
        viewControl.setEnabled(z);
        if (!z) {
            // The listener is cleared only when disabling; an enabled bind leaves any listener in
            // place.
            viewControl.setOnClickListener(null);
        }
    }

    @Override
    public void unbind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        viewControl.setEnabled(true);
    }
}
