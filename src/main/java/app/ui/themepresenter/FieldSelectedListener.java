/*
 * Handles a pick in the field dropdown. It writes the chosen field name into the bound layer's
 * annotation title, or writes null when the pick equals the presenter's default name.
 */
package app.ui.themepresenter;

import app.map.overlay.BaseLayer;
import app.ui.spinner.ValueSelectListener;

public final class FieldSelectedListener implements ValueSelectListener
{
    public FieldSelectedListener(ThemePresenterBase presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onValueSelected(Object obj)
    {
        BaseLayer layerModel = this.presenter.model;
        String fieldName = (String) obj;
        String defaultName = this.presenter.defaultName;
        String newName;
        // Storing null for the default entry means resolveName maps the empty title back to the
        // default name when bindModel later shows the field picker.
        if(fieldName.equals(defaultName) == false)
        {
            newName = fieldName;
        } else
        {
            newName = null;
        }
        layerModel.annotation.title = newName;
    }

    public final ThemePresenterBase presenter;
}
