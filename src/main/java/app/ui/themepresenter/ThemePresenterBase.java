/*
 * The presenter for the theme tab; it drives which theme and which field the bound layer's
 * annotation uses. attachView stores the view, reads the default name and starts FieldsLoadTask.
 * That task appends the stored themes to themeGroups and starts ThemeValuesLoadTask, which fills
 * themeFieldMap, and ThemeLoadTask, which fills themeMap and themeValueMap. Their results fill the
 * two dropdowns and the legend. bindStyle supplies the layer model, bindModel shows its current
 * choices, and bindListeners hooks up the text watchers and the reset listener. detachView cancels
 * running tasks and drops the view. The tasks replace the maps as a whole rather than editing
 * them.
 */
package app.ui.themepresenter;

import android.os.AsyncTask;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;
import com.zenvezo.discovermobile.widget.simpledropdown.string.StringSimpleDropdownLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import map.layer.thematic.ThematicConfig;
import app.sync.ServiceContainer;
import app.map.overlay.Annotation;
import app.map.overlay.BaseLayer;
import app.map.overlay.ResetListener;
import app.lorvinia.style.tabs.TabStyleHost;
import app.lorvinia.style.tabs.TabStyleView;
import app.ui.spinner.ValueSelectListener;

public abstract class ThemePresenterBase implements TabStyleView, ResetListener
{
    public ServiceContainer dataSource;
    /**
     * The placeholder name, read from a string resource in attachView. It stands for an empty
     * theme or field name and is null until then.
     */
    public String defaultName;
    public FieldsLoadTask fieldsTask;
    public ValueSelectListener<Object> fieldListener;
    public TextWatcher fieldWatcher;
    public BaseLayer model;
    /**
     * Field names usable for theming, keyed by data type label. While this map is empty,
     * loadThemeValues may start a new load.
     */
    public Map<String, List<String>> themeFieldMap = new HashMap();
    /**
     * Starts with one default ThematicConfig added by the constructor; FieldsLoadTask appends the
     * loaded themes after it.
     */
    public List<ThematicConfig> themeGroups = new ArrayList();
    public ValueSelectListener<Object> themeListener;
    public ThemeLoadTask themeLoadTask;
    /**
     * Theme configurations keyed by display name; ThemeLoadTask replaces the whole map.
     */
    public Map<String, ThematicConfig> themeMap = new HashMap();
    public TextWatcher themeWatcher;
    /**
     * Legend entries keyed by the same display names as themeMap.
     */
    public Map<String, List<ThemeValue>> themeValueMap = new HashMap();
    public ThemeValuesLoadTask themeValuesTask;
    public ThemeView view;

    public ThemePresenterBase()
    {
        this.themeGroups.add(new ThematicConfig());
        // The listeners and watchers are built once and each holds this presenter, so they read
        // its current model and maps whenever they fire.
        this.themeListener = new ThemeSelectedListener(this);
        this.fieldListener = new FieldSelectedListener(this);
        this.themeWatcher = new ThemeWatcher(this);
        this.fieldWatcher = new FieldWatcher(this);
    }

    @Override
    public void bindStyle(BaseLayer layerModel) {
        // The model must be set first, because loadThemeValues, bindModel and refreshLegend all
        // read it.
        model = layerModel;
        loadThemeValues();
        bindModel();
        refreshLegend();
    }

    @Override
    public void attachView(TabStyleHost obj)
    {
        this.view = (ThemeView)obj;
        // The cast means the attached host must be a Fragment, which supplies the string resource
        // for the default name.
        this.defaultName = ((Fragment) this.view).getString(R.string.none);
        ((StringSimpleDropdownLayout) ((ThemeBaseFragment) this.view).findChildView(R.id.theme_dropdown_picker)).setDropdownName(R.string.theme_label);
        ((StringSimpleDropdownLayout) ((ThemeBaseFragment) this.view).findChildView(R.id.field_dropdown_picker)).setDropdownName(R.string.field);
        // A new task is created on each attach, because an AsyncTask instance can be executed only
        // once.
        this.fieldsTask = new FieldsLoadTask(this);
        this.fieldsTask.execute(new Void[0]);
    }

    public final void refreshLegend() {
        ThemeView currentView;
        List<ThemeValue> legend;
        // Nothing is drawn until theme values are loaded and a model is bound.
        if (!themeValueMap.isEmpty() && model != null) {
            // The annotation's footer serves as the theme name; an empty or blank footer resolves
            // to the default name.
            String themeName = resolveName(model.annotation.footer);
            // A name with no entry gives null, which ThemeLegend turns into an empty legend.
            legend = themeValueMap.get(themeName);
            currentView = this.view;
            if (currentView != null) {
                ((ThemeBaseFragment) currentView).showLegend(legend);
            }
        }
    }

    public final void setFieldDropdownEnabled(String themeName) {
        // The field picker is enabled only for a named theme; the default name disables it.
        if (defaultName.equals(themeName)) {
            ((StringSimpleDropdownLayout) ((ThemeBaseFragment) view).findChildView(R.id.field_dropdown_picker)).setEnabled(false);
        } else {
            ((StringSimpleDropdownLayout) ((ThemeBaseFragment) view).findChildView(R.id.field_dropdown_picker)).setEnabled(true);
        }
    }

    @Override
    public void unbindListeners() {
        ((NullableAutocompleteTextView) ((StringSimpleDropdownLayout) ((ThemeBaseFragment) view).findChildView(R.id.theme_dropdown_picker)).findView(R.id.symbol_spinner)).removeTextChangedListener(themeWatcher);
        ((NullableAutocompleteTextView) ((StringSimpleDropdownLayout) ((ThemeBaseFragment) view).findChildView(R.id.field_dropdown_picker)).findView(R.id.symbol_spinner)).removeTextChangedListener(fieldWatcher);
        // Besides undoing bindListeners, this clears every listener on the model's alpha, opacity
        // and style, not only the ones this presenter added.
        model.alpha.clearListeners();
        model.opacity.clearListeners();
        model.style.resetListeners.clear();
        model.style.overrideListeners.clear();
        Annotation annotation = model.annotation;
        annotation.resetListener = null;
        annotation.overrideListener = null;
    }

    public final String resolveName(String layerName) {
        // Spaces are removed only for the emptiness test. For example, "   " gives defaultName,
        // while " A " is returned unchanged. Tabs and other whitespace are not stripped.
        return (layerName == null || layerName.replace(" ", "").isEmpty()) ? defaultName : layerName;
    }

    @Override
    public void detachView() {
        // Only tasks in the RUNNING state are cancelled. A cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so it does not reach for the view that is cleared below.
        if (fieldsTask != null && fieldsTask.getStatus() == AsyncTask.Status.RUNNING) {
            fieldsTask.cancel(true);
        }
        if (themeValuesTask != null && themeValuesTask.getStatus() == AsyncTask.Status.RUNNING) {
            themeValuesTask.cancel(true);
        }
        if (themeLoadTask != null && themeLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
            themeLoadTask.cancel(true);
        }
        view = null;
    }

    public final void updateFieldDropdown(String themeKey) {
        // The key is a data type label; a key with no entry passes null values to the field
        // picker.
        List<String> themeFields = this.themeFieldMap.get(themeKey);
        ((StringSimpleDropdownLayout) ((ThemeBaseFragment) this.view).findChildView(R.id.field_dropdown_picker)).setValues(themeFields, this.fieldListener);
    }

    public final void loadThemeValues() {
        // Once a task has stored a non-empty map, later calls do nothing. An empty result leaves
        // the map empty, so a later call loads again.
        if (!themeGroups.isEmpty() && model != null && themeFieldMap.isEmpty()) {
            // An earlier unfinished task is cancelled so that only the newest result writes
            // themeFieldMap.
            if (themeValuesTask != null && !themeValuesTask.isCancelled()) {
                themeValuesTask.cancel(true);
            }
            themeValuesTask = new ThemeValuesLoadTask(this, themeGroups);
            themeValuesTask.execute(new Void[0]);
            // The loading bar is shown only while a named theme is set; ThemeValuesLoadTask hides
            // it when it finishes.
            if (!resolveName(model.annotation.footer).equals(defaultName)) {
                ((ThemeBaseFragment) view).findChildView(R.id.loading_theme_values_bar).setVisibility(View.VISIBLE);
            }
        }
    }

    public final void bindModel() {
        Annotation itemTextAccessor = model.annotation;
        // The theme picker shows the footer and the field picker shows the title, each falling
        // back to the default name when blank.
        String layerName = resolveName(itemTextAccessor.footer);
        ((StringSimpleDropdownLayout) ((ThemeBaseFragment) view).findChildView(R.id.theme_dropdown_picker)).showValue(layerName);
        setFieldDropdownEnabled(layerName);
        ((StringSimpleDropdownLayout) ((ThemeBaseFragment) view).findChildView(R.id.field_dropdown_picker)).showValue(resolveName(itemTextAccessor.title));
        refreshLegend();
    }

    @Override
    public void bindListeners() {
        ((NullableAutocompleteTextView) ((StringSimpleDropdownLayout) ((ThemeBaseFragment) view).findChildView(R.id.theme_dropdown_picker)).findView(R.id.symbol_spinner)).addTextChangedListener(themeWatcher);
        ((ThemeBaseFragment) view).styleThemeDropdown();
        ((NullableAutocompleteTextView) ((StringSimpleDropdownLayout) ((ThemeBaseFragment) view).findChildView(R.id.field_dropdown_picker)).findView(R.id.symbol_spinner)).addTextChangedListener(fieldWatcher);
        ((ThemeBaseFragment) view).styleFieldDropdown();
        // Registers this presenter for onReset calls from the annotation.
        model.annotation.resetListener = (this);
    }

    @Override
    public void onReset() {
        // A fresh annotation from createEmpty replaces the old one, so the reset listener has to
        // be set again on the new object. bindModel then redraws both pickers and the legend from
        // it.
        model.annotation = Annotation.createEmpty();
        model.annotation.resetListener = (this);
        bindModel();
    }
}
