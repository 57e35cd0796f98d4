package com.zenvezo.discovermobile.locationsearch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;

import butterknife.internal.Utils;

public class LocationSearchResultsAdapter$LocationSearchResultViewHolder_ViewBinding implements Unbinder {
  public LocationSearchResultsAdapter$LocationSearchResultViewHolder_ViewBinding(LocationSearchResultsAdapter.LocationSearchResultViewHolder target,
      View source) {
    // list_item_search_result must contain tv_search_result as a TextView.
    target.mResultTextView = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'mResultTextView'", TextView.class);
  }
}
