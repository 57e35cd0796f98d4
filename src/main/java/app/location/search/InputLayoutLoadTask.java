package app.location.search;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.geopackage.query.GeoPackageValueFormatter;
import app.audio.inputlayout.InputLayoutModel;
import app.sync.ServiceContainer;
import app.data.query.ParameterQuery;
import app.data.query.ResultSource;

/**
 * Loads the valid values for the selected field and builds the field values input layout from them.
 */
public class InputLayoutLoadTask extends AsyncTask<String, Void, InputLayoutModel> {

    /**
     * The presenter this task loads for.
     */
    public WeakReference<LocationSearchPresenterImpl> modelRef;

    public InputLayoutLoadTask(final LocationSearchPresenterImpl model, final LocationSearchParams params) {
        super();

        this.modelRef = new WeakReference<>(model);
    }

    @Override
    public InputLayoutModel doInBackground(final String... params) {

        InputLayoutModel inputLayoutModel = null; // Additional null check for garbage collection

        if (this.modelRef.get() != null) {
            LocationSearchPresenterImpl model = this.modelRef.get();
            List<String> values;

            // Generate list of valid lookups for selected field name
            if (TextUtils.isEmpty(model.layerName) || TextUtils.isEmpty(model.fieldName)) {
                // No layer or no field gives an empty value list, and the built layout then
                // disables the input.
                values = new ArrayList<>();

            } else {
                ServiceContainer engine = model.searchEngine;
                ParameterQuery source = engine.parameterQuery;
                String layerName = model.layerName;
                String fieldName = model.fieldName;
                int maxValues = engine.mapPreferences.getValuesMaxNumber(model.layerListener);
                ResultSource repository = source.source;
                String database = source.repo.getName();
                values = ((GeoPackageValueFormatter) repository).getDistinctValues(database, layerName, fieldName,
                    maxValues);
            }

            // Runs before the request below is built, which reads model.lookupValues after these
            // calls.
            model.updateResults(model.searchText, values);

            // Start searching for suggestions based on loaded lookups
            model.loadSuggestions(model.searchText);

            // Create input layout model with configured operations
            LocationSearchRequest locationSearchRequest = new LocationSearchRequest(model.lookupValues,
                model.fieldTypes.get(model.fieldName), LocationSearchSelector.VALUE, false, model.view.get());

            inputLayoutModel = LocationInputFactory.buildLayoutModel(locationSearchRequest);
        }


        return inputLayoutModel;
    }

    @Override
    public void onPostExecute(final InputLayoutModel inputLayoutModel) {
        LocationSearchPresenterImpl model = this.modelRef.get();
        if (model != null) {
            model.showInputLayout(inputLayoutModel);
        }
    }
}
