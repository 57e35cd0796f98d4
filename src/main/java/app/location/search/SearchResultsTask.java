/*
 * Runs the feature search for the presenter's current layer, field and search text. It hands back
 * results keyed by feature id, which the results adapter and ResultClickListener read by position.
 * On completion it clears the selection, stores the results as pendingLookups and refreshes the
 * list. It then either shows the no-results message or starts a ResultCountTask, cancelling an
 * earlier one so only the newest count updates the message.
 */
package app.location.search;

import android.view.View;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;

import java.lang.ref.WeakReference;

import app.geopackage.query.FeatureLookupQuery;
import app.geopackage.query.GeoPackageValueFormatter;
import app.geopackage.query.SharedPreferencesSettings;
import app.sync.Callback;
import app.sync.ServiceContainer;
import app.sync.SyncController;
import app.data.query.ParameterQuery;
import app.data.query.ResultSource;
import app.settings.map.MapPreferences;

/**
 * Loads search results for input criteria.
 */
public class SearchResultsTask extends AsyncTask<String, Void, androidx.collection.LongSparseArray> {

    /**
     * The presenter this task searches for.
     */
    public WeakReference<LocationSearchPresenterImpl> modelRef;

    public SearchResultsTask(final LocationSearchPresenterImpl model, final LocationSearchParams params) {
        super();

        this.modelRef = new WeakReference<>(model);
    }

    @Override
    public androidx.collection.LongSparseArray doInBackground(final String... params) {

        androidx.collection.LongSparseArray searchResults = null; // Additional null check for garbage collection

        if (this.modelRef.get() != null) {
            // Fetch search results for search criteria
            final LocationSearchPresenterImpl model = this.modelRef.get();

            // If any of the three inputs is empty, an empty result is returned without querying,
            // which leads to the no-results message.
            if (TextUtils.isEmpty(model.layerName) || TextUtils.isEmpty(model.fieldName)
                    || TextUtils.isEmpty(model.searchText)) {
                searchResults = new androidx.collection.LongSparseArray<>();

            } else {
                ServiceContainer engine = model.searchEngine;
                ParameterQuery source = engine.parameterQuery;
                String layerName = model.layerName;
                String fieldName = model.fieldName;
                String searchText = model.searchText;
                MapPreferences settingsUseCase = engine.mapPreferences;
                Callback listener = model.fieldListener;
                SyncController settings = settingsUseCase.project;

                // Registers the presenter's fieldListener with the sync controller's completed
                // listeners; the contains check keeps repeated searches from adding it twice.
                if (listener != null && !settings.completedListeners.contains(listener)) {
                    settings.completedListeners.add(listener);
                }

                // Caps the number of returned features using the result_max_values preference,
                // which defaults to 50.
                int maxValues = ((SharedPreferencesSettings) settings).preferences.getInt("result_max_values", 50);
                model.searchEngine.mapPreferences.getValuesMaxNumber(model.layerListener);
                ResultSource repository = source.source;
                String database = source.repo.getName();
                GeoPackageValueFormatter formatter = (GeoPackageValueFormatter) repository;
                // FeatureLookupQuery is executed through openAndApply on the named database and
                // limited to maxValues rows.
                searchResults = (androidx.collection.LongSparseArray) formatter.opener.openAndApply(database,
                        new FeatureLookupQuery(formatter, database, layerName, fieldName, searchText, maxValues));
            }

        }

        return searchResults;
    }

    @Override
    public void onPostExecute(final androidx.collection.LongSparseArray searchResults) {
        LocationSearchPresenterImpl model = this.modelRef.get();
        if (model == null) {
            return;
        }

        // The selection is cleared before the results are swapped, since the stored selection
        // refers to positions in the previous results.
        model.clearSelection();
        // Stored even when the view is gone, so pendingLookups always holds the latest search.
        model.pendingLookups = searchResults;

        // If view has not been garbage collected
        if (model.view.get() != null) {
            RecyclerView.Adapter adapter = ((LocationSearchFragment) model.view.get()).locationSearchResultsAdapter;

            // The adapter rereads pendingLookups, so the new results must be assigned before this
            // call.
            adapter.notifyDataSetChanged();

            if (searchResults.size() == 0) {
                LocationSearchFragment view = (LocationSearchFragment) model.view.get();
                RecyclerView view5 = (RecyclerView)view.findCachedView(R.id.search_results_recycler_view);
                view5.setVisibility(View.GONE);
                TextView textView1 = (TextView)view.findCachedView(R.id.results_message_tv);
                textView1.setVisibility(View.GONE);
                TextView textView2 = (TextView)view.findCachedView(R.id.no_results_message_tv);
                textView2.setVisibility(View.VISIBLE);
            } else {
                // cancel(true) stops an earlier count, and its onPostExecute is not delivered, so
                // a stale count cannot overwrite the message for these results.
                if (model.refreshTask != null) {
                    model.refreshTask.cancel(true);
                }

                model.refreshTask = new ResultCountTask(model, null);
                model.refreshTask.execute(new String[0]);
            }
        }
    }
}
