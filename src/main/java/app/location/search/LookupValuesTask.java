/*
 * Looks up distinct values of the presenter's current layer and field on a worker thread and
 * builds a value input model for the presenter to show. A non-blank search text runs a
 * case-insensitive exact-or-prefix SQL query against the GeoPackage. Blank text asks for the
 * distinct values directly, and a missing layer or field name gives an empty list. The presenter
 * is held weakly, so a task that outlives it produces nothing.
 */
package app.location.search;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.audio.inputlayout.InputLayoutModel;
import app.constraints.ValueBinding;
import app.data.query.ParameterQuery;
import app.data.query.ResultSource;
import app.geopackage.query.ColumnTypeLookup;
import app.geopackage.query.GeoPackageValueFormatter;
import app.geopackage.query.RawQueryMapper;
import app.parameters.FieldType2;
import app.sync.ServiceContainer;
import app.util.text.TextUtils2;
import mil.nga.geopackage.db.CoreSQLUtils;
import mil.nga.geopackage.db.GeoPackageDataType;

public class LookupValuesTask extends AsyncTask<String, Void, InputLayoutModel> {

  public WeakReference<LocationSearchPresenterImpl> presenterRef;

  /**
   * The second argument is not used.
   */
  public LookupValuesTask(LocationSearchPresenterImpl presenter, LocationSearchParams lookupValuesTask) {
    this.presenterRef = new WeakReference<>(presenter);
  }

  @Override public InputLayoutModel doInBackground(String... strings) {
    InputLayoutModel result = null;
    LocationSearchPresenterImpl presenter = null;
    if (presenterRef.get() != null) {
      presenter = presenterRef.get();
    }
    // Without a presenter or an argument the task returns null, and onPostExecute passes that null
    // on to showInputLayout.
    if (presenter != null && presenterRef.get() != null && strings.length >= 1) {
      String text = strings[0];
      LocationSearchPresenterImpl searchPresenter = presenterRef.get();
      List<String> uniqueValues;
      if (!TextUtils.isEmpty(searchPresenter.layerName) && !TextUtils.isEmpty(searchPresenter.fieldName)) {
        ServiceContainer searchEngine = searchPresenter.searchEngine;
        ParameterQuery sensorModule = searchEngine.parameterQuery;
        String layerName = searchPresenter.layerName;
        String fieldName = searchPresenter.fieldName;
        // This maximum is both the SQL LIMIT and the cap for the distinct-value call.
        int maxValuesNumber = searchEngine.mapPreferences.getValuesMaxNumber(searchPresenter.layerListener);
        ResultSource source = sensorModule.source;
        String geoPackageName = sensorModule.repo.getName();
        GeoPackageValueFormatter queries = (GeoPackageValueFormatter) source;
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
          // The column's data type is read first so RawQueryMapper can read the selected values as
          // that type.
          GeoPackageDataType type = (GeoPackageDataType) queries.opener.openAndApply(geoPackageName,
              new ColumnTypeLookup(queries, layerName, fieldName));
          String column = CoreSQLUtils.quoteWrap(fieldName);
          // case-insensitive exact or prefix match, limited to the lookup maximum
          String sql = String.format("SELECT DISTINCT(%s) FROM %s WHERE %s IS NOT NULL AND %s != '' AND (lower(%s) = ? OR lower(%s) LIKE ? OR %s = ? OR %s LIKE ?) LIMIT %s",
              column, CoreSQLUtils.quoteWrap(layerName), column, column, column, column, column, column,
              Integer.valueOf(maxValuesNumber));
          // Example: text "Main" gives "main" and "main%"; rows match when the lowercased or raw
          // column equals "main" or starts with it.
          String lowerText = text.toLowerCase();
          String prefixPattern = TextUtils2.concat2(lowerText, "%");
          String[] args = {lowerText, prefixPattern, lowerText, prefixPattern};
          uniqueValues = (List<String>) queries.opener.openAndApply(geoPackageName,
              new RawQueryMapper(queries, sql, type, args));
        } else {
          uniqueValues = queries.getDistinctValues(geoPackageName, layerName, fieldName, maxValuesNumber);
        }
      } else {
        uniqueValues = new ArrayList<>();
      }
      // updateResults rebuilds lookupValues, and the request below reads that rebuilt list.
      searchPresenter.updateResults(text, uniqueValues);
      searchPresenter.loadSuggestions(text);

      // If fieldTypes has no entry for the field, the type is null and showInputLayout falls back
      // to a plain autocomplete input; fieldTypes itself must be non-null here.
      LocationSearchRequest request =
          new LocationSearchRequest(searchPresenter.lookupValues,
              searchPresenter.fieldTypes.get(searchPresenter.fieldName), LocationSearchSelector.VALUE,
              TextUtils.isEmpty(text), searchPresenter.view.get());
      request.value = text;

      List<ValueBinding<Object>> operations =
          LocationInputFactory.createLookupOperations(request);

      // Blank text is flagged through the first argument.
      ValueBinding valueBinding = LocationInputFactory
          .createValueSource(TextUtils.isEmpty(request.value), request.value, request);

      // add value binding
      operations.add(valueBinding);

      result = LocationInputFactory.wrapInLayoutModel(request, operations);
    }

    return result;
  }

  /**
   * Runs only for tasks that were not cancelled, so a superseded lookup never replaces the shown
   * input.
   */
  @Override public void onPostExecute(InputLayoutModel inputLayoutModel) {
    LocationSearchPresenterImpl presenter = presenterRef.get();
    if (presenter != null) {
      presenter.showInputLayout(inputLayoutModel);
    }
  }
}
