/*
 * Works out, for each distinct data type among the theme configurations, which of the bound
 * layer's fields can be used with it. For each new data type label, the background step opens a
 * FieldService on the presenter's data source and reads the layer's fields and its field
 * references. It keeps fields that match the type and are neither hidden nor referenced. The
 * main-thread step stores the map as themeFieldMap, fills the field picker for the annotation's
 * subtitle and hides the loading bar.
 */
package app.ui.themepresenter;

import android.os.AsyncTask;
import android.view.View;

import com.zenvezo.discovermobile.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.client.mobile.data.repository.FieldRepositoryImpl;
import app.client.mobile.domain.entity.fields.FieldInfo;
import app.client.mobile.domain.entity.fields.FieldReference;
import app.parameters.FieldType2;
import map.layer.thematic.ThematicConfig;
import map.layer.thematic.ThematicDataType;
import app.client.mobile.domain.service.fields.FieldService;

public class ThemeValuesLoadTask extends AsyncTask<Void, Void, Map<String, List<String>>> {
    public WeakReference<ThemePresenterBase> presenterRef;
    public List<ThematicConfig> themeGroups;

    public ThemeValuesLoadTask(ThemePresenterBase presenter, List<ThematicConfig> themeGroups) {
        this.presenterRef = new WeakReference<>(presenter);
        this.themeGroups = themeGroups;
    }

    @Override
    public Map<String, List<String>> doInBackground(Void... params) {
        Map<String, List<String>> fieldsByType = new HashMap<>();
        for (ThematicConfig group : themeGroups) {
            ThematicDataType dataType = group.dataType;
            // Each data type label is computed only once. For example, configs typed NUMERIC, TEXT
            // and NUMERIC give two entries.
            if (presenterRef.get() != null && !fieldsByType.containsKey(dataType.label)) {
                ThemePresenterBase presenter = presenterRef.get();
                FieldService fieldService = new FieldService(new FieldRepositoryImpl(presenter.dataSource.featureLoader.geoPackage.opener), presenter.dataSource.featureLoader.settings);
                // The layer id of the presenter's bound model selects which layer's fields and
                // references are read.
                String layerName = presenter.model.layerId;
                List<String> fieldNames = new ArrayList<>();
                List<FieldInfo> fields = fieldService.getFields(layerName);
                String databaseName = fieldService.database.getName();
                List<FieldReference> references = fieldService.fieldRepository.getReferences(layerName, databaseName);
                for (FieldInfo field : fields) {
                    FieldType2 type = field.type;
                    // Only fields whose type suits the theme's data type and that are neither hidden nor referenced
                    boolean matchesType = dataType == ThematicDataType.NUMERIC && FieldType2.numericTypes.contains(type)
                            || dataType == ThematicDataType.TEXT && FieldType2.textTypes.contains(type);
                    if (matchesType && !field.hidden && !fieldService.isReferenced(field.name, references)) {
                        fieldNames.add(field.name);
                    }
                }
                // An entry is stored even when no field qualifies. The picker then offers an empty
                // list for that type, and loadThemeValues sees a non-empty map.
                fieldsByType.put(dataType.label, fieldNames);
            }
        }
        return fieldsByType;
    }

    @Override
    public void onPostExecute(Map<String, List<String>> map) {
        if(this.presenterRef.get() != null)
        {
            ThemePresenterBase presenter = this.presenterRef.get();
            presenter.themeFieldMap = map;
            // The subtitle is used as the data type key. A null subtitle is looked up as "", and a
            // key with no entry passes null values to the picker.
            String subtitle = presenter.model.annotation.subtitle;
            if (subtitle == null) {
                subtitle = "";
            }
            presenter.updateFieldDropdown(subtitle);
            ((ThemeBaseFragment)presenter.view).findChildView(R.id.loading_theme_values_bar).setVisibility(View.GONE);
        }
    }
}
