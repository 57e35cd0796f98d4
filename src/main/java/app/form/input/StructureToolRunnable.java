/*
 * Runnable that, when run, looks up the structure_tool LinearLayout inside the selector layout it
 * was built with and makes it clickable.
 */
package app.form.input;

import android.widget.LinearLayout;

import app.core.lang.check.Checks;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.StructureToolSelectorLayout;

public final class StructureToolRunnable implements Runnable {
    public final StructureToolSelectorLayout toolSelector;

    @Override
    public final void run() {
        LinearLayout linearLayout = (LinearLayout) this.toolSelector.findViewById(R.id.structure_tool);
        // A missing structure_tool view fails this check rather than passing on null.
        Checks.checkExpressionValueIsNotNull(linearLayout, "structure_tool");
        linearLayout.setClickable(true);
    }

    public StructureToolRunnable(StructureToolSelectorLayout layout) {
        this.toolSelector = layout;
    }
}
