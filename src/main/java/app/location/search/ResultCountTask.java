/*
 * Second stage of a search: SearchResultsTask starts it only when results are non-empty. The
 * background step counts every row matching the presenter's layer, field and searchText with
 * RowCountQuery. The UI step compares that count with the number of loaded pendingLookups to
 * decide whether to show a remainder message. The presenter is held weakly so a closed screen is
 * not kept alive by the task.
 */
package app.location.search;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;

import java.lang.ref.WeakReference;

import app.geopackage.query.GeoPackageValueFormatter;
import app.geopackage.query.RowCountQuery;
import app.data.query.ParameterQuery;
import app.data.query.ResultSource;

/**
 * Counts the records matching the layer field value search and, when there are more than were loaded, shows how many
 * are not listed.
 */
public class ResultCountTask extends AsyncTask<String, Void, Integer> {

    /**
     * The presenter this task counts for.
     */
    public WeakReference<LocationSearchPresenterImpl> modelRef;

    public ResultCountTask(final LocationSearchPresenterImpl model, final LocationSearchParams params) {
        super();

        this.modelRef = new WeakReference<>(model);
    }

    @Override
    public Integer doInBackground(final String... params) {

        // Stays null when the presenter has already been collected.
        Integer resultCount = null; // Additional null check for garbage collection

        if (this.modelRef.get() != null) {
            final LocationSearchPresenterImpl model = this.modelRef.get();

            ParameterQuery source = model.searchEngine.parameterQuery;
            String layerName = model.layerName;
            String fieldName = model.fieldName;
            String searchText = model.searchText;
            ResultSource repository = source.source;
            String database = source.repo.getName();
            GeoPackageValueFormatter formatter = (GeoPackageValueFormatter) repository;
            // openAndApply opens the named database and runs the row count query on it; the result
            // is cast to Integer.
            resultCount = (Integer) formatter.opener.openAndApply(database,
                    new RowCountQuery(formatter, layerName, fieldName, searchText));
        }

        return resultCount;
    }

    @Override
    public void onPostExecute(final Integer resultCount) {
        if (this.modelRef.get() != null) {
            LocationSearchPresenterImpl model = this.modelRef.get();

            if (model.view.get() != null) {
                // With 50 loaded results and a count of 73, the remainder is 23, and the message
                // becomes 23, a space and the more_results string.
                if (resultCount > model.pendingLookups.size()) {
                    LocationSearchFragment view = (LocationSearchFragment) model.view.get();

                    // The remainder is the number of matching rows beyond those loaded into
                    // pendingLookups.
                    final int remainder = resultCount - model.pendingLookups.size();
                    RecyclerView recyclerView1 = (RecyclerView)view.findCachedView(R.id.search_results_recycler_view);
                    recyclerView1 .setVisibility(View.VISIBLE);

                    TextView textView1 = (TextView)view.findCachedView(R.id.results_message_tv);
                    textView1.setVisibility(View.VISIBLE);

                    TextView textView2 = (TextView)view.findCachedView(R.id.no_results_message_tv);
                    textView2.setVisibility(View.GONE);
                    Context context = view.getContext();
                    String message = String.valueOf(remainder) + " "
                            + (context != null ? context.getString(R.string.more_results) : null);
                    TextView textView3 = (TextView)view.findCachedView(R.id.results_message_tv);
                    textView3.setText((CharSequence)message);
                } else {
                    // When the count does not exceed the loaded results, everything matching is
                    // already listed, so both messages are hidden and only the list stays visible.
                    LocationSearchFragment view = (LocationSearchFragment) model.view.get();

                    RecyclerView recyclerView2 = (RecyclerView)view.findCachedView(R.id.search_results_recycler_view);
                    recyclerView2.setVisibility(View.VISIBLE);
                    TextView textView4 =  (TextView)view.findCachedView(R.id.results_message_tv);
                    textView4.setVisibility(View.GONE);
                    TextView textView5 = (TextView)view.findCachedView(R.id.no_results_message_tv);
                    textView5.setVisibility(View.GONE);
                }
            }
        }
    }
}
