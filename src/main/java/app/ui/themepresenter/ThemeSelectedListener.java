/*
 * Handles a pick in the theme dropdown. For a theme name found in themeMap, it refills the field
 * picker with fields of that theme's data type and resets the field choice to the default name. It
 * then writes the theme's type, data type label and title into the layer annotation with no field
 * title, and redraws the legend for that theme.
 */
package app.ui.themepresenter;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.simpledropdown.string.StringSimpleDropdownLayout;

import java.util.List;

import map.layer.thematic.ThematicConfig;
import app.map.overlay.BaseLayer;
import app.ui.spinner.ValueSelectListener;

public final class ThemeSelectedListener implements ValueSelectListener
{
    public final ThemePresenterBase presenter;

    public ThemeSelectedListener(ThemePresenterBase presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValueSelected(Object obj) {
        ThematicConfig themeGroup;

        BaseLayer layerModel;
        ThemePresenterBase themePresenterBase = presenter;
        String themeName = (String) obj;
        
        // Picks are ignored while no view is attached, and names missing from themeMap are ignored
        // too.
        if (themePresenterBase.view != null) {
            themeGroup = themePresenterBase.themeMap.get(themeName);
            if (themeGroup != null) {
                // Field lists are keyed by data type label, so themes sharing a data type get the
                // same field list.
                themePresenterBase.updateFieldDropdown(themeGroup.dataType.label);
                // resolveName("") always returns defaultName, so the field picker shows the
                // default entry.
                String fieldName = themePresenterBase.resolveName("");
                ((StringSimpleDropdownLayout) ((ThemeBaseFragment) themePresenterBase.view).findChildView(R.id.field_dropdown_picker)).showValue(fieldName);
                themePresenterBase.setFieldDropdownEnabled(themeName);

                layerModel = themePresenterBase.model;
                String typeText = themeGroup.type.label;
                String dataTypeText = themeGroup.dataType.label;
                String title = themeGroup.title;
                layerModel.annotation.setTexts(typeText, dataTypeText, title);
                // The title is cleared after setTexts, so a field chosen for the previous theme
                // does not carry over; FieldSelectedListener sets it again on the next field pick.
                themePresenterBase.model.annotation.title = null;

                ThemeBaseFragment themeFragment = (ThemeBaseFragment) themePresenterBase.view;
                List<ThemeValue> values = themePresenterBase.themeValueMap.get(themeName);
                themeFragment.showLegend(values);
            }
        }
    }
}
