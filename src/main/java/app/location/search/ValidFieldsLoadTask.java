/*
 * Loads the searchable columns of the presenter's selected layer and builds the field-name input
 * from them. In the background it reads the layer's column-to-type map and keeps only text-type
 * columns whose first matching validation rule group does not make them hidden, read-only or
 * calculated. It stores that map as fieldTypes, picks the first column as fieldName and calls
 * loadInitialValues before building the model. On the UI thread it attaches the model to the field
 * name input and then sets a LocationQueryBinder, so later field picks store the field and reload
 * its values.
 */
package app.location.search;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.AutocompleteEditTextInputLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.geopackage.query.ColumnNameProvider;
import app.geopackage.query.ColumnTypeMapQuery;
import app.geopackage.query.ValidationRuleService;
import app.audio.inputlayout.InputLayoutModel;
import app.model.FieldGroup;
import app.model.ParamValue;
import app.parameters.FieldType2;
import app.layer.fields.FieldTypeResolver;

/**
 * Loads the valid fields for the selected layer to populate field names input layout
 */
public class ValidFieldsLoadTask extends AsyncTask<String, Void, InputLayoutModel> {

    /**
     * The presenter this task loads for.
     */
    public WeakReference<LocationSearchPresenterImpl> modelRef;

    public ValidFieldsLoadTask(final LocationSearchPresenterImpl model, final LocationSearchParams params) {
        super();

        this.modelRef = new WeakReference<>(model);
    }

    @Override
    public InputLayoutModel doInBackground(final String... params) {
        InputLayoutModel inputLayoutModel = null; // Additional null check for garbage collection

        if (this.modelRef.get() != null) {
            LocationSearchPresenterImpl model = this.modelRef.get();
            Map<String, FieldType2> fieldTypes;

            // Load valid fields for selected layer name
            if (TextUtils.isEmpty(model.layerName)) {
                // With no layer selected the map is empty, which later leaves fieldName as the
                // empty string.
                fieldTypes = new HashMap<>();
            } else {
                FieldTypeResolver resolver = model.searchEngine.fieldTypeResolver;
                String layerName = model.layerName;
                ColumnNameProvider columns = (ColumnNameProvider) resolver.layerStore;
                String database = resolver.fieldRepo.getName();
                // ColumnTypeMapQuery returns the layer's column names mapped to their field types.
                fieldTypes = (Map<String, FieldType2>) columns.opener.openAndApply(database,
                    new ColumnTypeMapQuery(layerName));

                // An empty column map skips the rule lookup and is used as it is.
                if (fieldTypes.size() != 0) {
                    ValidationRuleService validation = (ValidationRuleService) resolver.parameterRepo;
                    String validationDatabase = resolver.fieldRepo.getName();
                    List<FieldGroup> groups = validation.getLayerFeatures(layerName, validationDatabase);
                    // A LinkedHashMap keeps the columns in the order they are iterated from
                    // fieldTypes, so the first kept column becomes the default field.
                    Map<String, FieldType2> filtered = new LinkedHashMap<>();

                    for (String column : fieldTypes.keySet()) {
                        FieldType2 type = fieldTypes.get(column);

                        if (type != null && FieldTypeResolver.textFieldTypes.contains(type)) {
                            // The first rule group of the column decides; columns without one stay searchable
                            boolean searchable = true;
                            Iterator<FieldGroup> iterator = groups.iterator();

                            while (iterator.hasNext()) {
                                FieldGroup group = iterator.next();

                                // Rule groups are matched to the column by the name of the group's
                                // type.
                                if (!column.equals(group.type.name)) {
                                    continue;
                                }

                                boolean hidden = false;
                                boolean readOnly = false;
                                boolean calculated = false;

                                for (ParamValue param : group.items) {
                                    // Only a case-insensitive "true" keeps the column visible; a
                                    // value of "false", "yes" or null marks it hidden, and a later
                                    // Visible item overrides an earlier one.
                                    if ("Visible".equals(param.name)) {
                                        hidden = !Boolean.parseBoolean(param.value);
                                    }
                                    if (param.isReadOnly()) {
                                        readOnly = true;
                                    }
                                    if (param.isCalculated()) {
                                        calculated = true;
                                    }
                                }

                                if (hidden || readOnly || calculated) {
                                    searchable = false;
                                }
                                // Only the first group matching the column is consulted; any later
                                // ones are ignored.
                                break;
                            }

                            if (searchable) {
                                filtered.put(column, type);
                            }
                        }
                    }

                    fieldTypes = filtered;
                }
            }

            // Stored before the field is chosen, because the value input built by
            // InputLayoutLoadTask looks up fieldTypes by fieldName.
            model.fieldTypes = fieldTypes;

            // Generate field names for field name input layout model
            ArrayList<String> fieldNames = new ArrayList<>(fieldTypes.keySet());

            // For kept columns NAME and CODE in that order, fieldName becomes NAME; with none kept
            // it becomes the empty string.
            model.fieldName = fieldNames.size() == 0 ? "" : fieldNames.get(0);
            model.loadInitialValues();
            // The field-name model is built from the same ordered list, so its first entry matches
            // the default fieldName.
            inputLayoutModel = model.createLayerModel(fieldNames, LocationSearchSelector.FIELD);
        }

        return inputLayoutModel;
    }

    @Override
    public void onPostExecute(final InputLayoutModel inputLayoutModel) {
        LocationSearchPresenterImpl model = this.modelRef.get();

        // Ensure value has not been garbage collected by the time this gets called
        if (model != null && model.view.get() != null) {
            LocationSearchFragment view = (LocationSearchFragment) model.view.get();

            ((AutocompleteEditTextInputLayout)view.findCachedView(R.id.location_search_field_name))
                    .setInputLayoutModel(inputLayoutModel);

            // LocationQueryBinder ignores a value equal to the current fieldName, so re-picking
            // the default field does not reload values.
            inputLayoutModel.inputModel.valueListener = new LocationQueryBinder(model);
        }
    }
}
