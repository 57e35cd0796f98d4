/*
 * Lists location search results from the presenter's pendingLookups in a RecyclerView, one
 * TextView per entry. Both the row count and the row text come straight from that LongSparseArray,
 * so rows follow its index order, which is ascending by key rather than by insertion. Each bind
 * attaches a ResultClickListener that carries the presenter, the holder and the position.
 */
package com.zenvezo.discovermobile.locationsearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.R;

import androidx.collection.LongSparseArray;

import app.location.search.LocationSearchContract;
import app.location.search.LocationSearchPresenterImpl;
import app.location.search.ResultClickListener;
import app.location.search.SearchResultHolder;

public class LocationSearchResultsAdapter extends RecyclerView.Adapter {
    public LocationSearchContract presenter;

    public LocationSearchResultsAdapter(LocationSearchContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_search_result, viewGroup, false);
        viewGroup.getContext();
        return new LocationSearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        ((LocationSearchResultViewHolder)recyclerViewHolder).bindItem(position);
    }

    @Override
    public int getItemCount() {
        // The presenter must be a LocationSearchPresenterImpl; any other implementation of the
        // contract fails this cast.
        return ((LocationSearchPresenterImpl) presenter).pendingLookups.size();
    }

    public class LocationSearchResultViewHolder extends RecyclerView.ViewHolder implements SearchResultHolder {
        @BindView(R.id.tv_search_result)
        public TextView mResultTextView;

        public LocationSearchResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the entry at this index, not at a key, so position must lie between 0 and the
         * array size minus one.
         */
        public void bindItem(int position) {
            LongSparseArray matchList = ((LocationSearchPresenterImpl) presenter).pendingLookups;
            // valueAt compacts the array first when entries were removed.
            // Entries are cast to String, so each one must be a String.
            String resultText = (String) matchList.valueAt(position);
            mResultTextView.setText(resultText);
            // Each bind replaces the old listener with a new one, so a recycled row reports the
            // position it now shows.
            ResultClickListener listener = new ResultClickListener((LocationSearchPresenterImpl) presenter, this, position);
            mResultTextView.setOnClickListener(listener);
        }
    }
}
