/*
 * Supplies the strike string resource as the name for this MethodDetails entry.
 */
package app.ui.style;

import com.zenvezo.discovermobile.structuretools.R;

import app.tool.view.method.MethodDetails;

public final class StrikeThroughStyle implements MethodDetails {
    @Override
    public int getNameResId() {
        return R.string.strike;
    }

}
