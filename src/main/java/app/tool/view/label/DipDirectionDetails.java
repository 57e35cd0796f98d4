/*
 * A MethodDetails whose display name is the dip_direction string resource.
 */
package app.tool.view.label;

import com.zenvezo.discovermobile.structuretools.R;

import app.tool.view.method.MethodDetails;

public final class DipDirectionDetails implements
        MethodDetails {
    @Override
    public int getNameResId() {
        return R.string.dip_direction;
    }
}
