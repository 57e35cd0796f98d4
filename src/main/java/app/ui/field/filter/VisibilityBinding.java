/*
 * Shows or hides a view from the bound flag, treating null as shown. unbind always makes the view
 * visible again, whatever the flag was.
 */
package app.ui.field.filter;

import android.view.View;
import app.ui.filter.view.ViewControl;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityBinding extends ValueBinding<Boolean> {

    public VisibilityBinding(Boolean bool) {
        super(bool);
    }

    @Override
    public void bind(ViewControl viewControl) {
        boolean z;
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        Boolean value = this.value;
        // Only an explicit false hides the view.
        if (value != null) {
            z = value;
        } else {
            z = true;
        }
        // A hidden view is GONE, so it also takes no layout space.
        viewControl.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        viewControl.setVisibility(View.VISIBLE);
    }
}
