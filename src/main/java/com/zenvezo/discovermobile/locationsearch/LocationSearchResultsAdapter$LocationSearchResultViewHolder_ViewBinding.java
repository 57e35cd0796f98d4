/*
 * Looks up the search-result row's TextView by id, stores it in the holder, and clears it again on
 * unbind.
 */
package com.zenvezo.discovermobile.locationsearch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;

import butterknife.internal.Utils;

public class LocationSearchResultsAdapter$LocationSearchResultViewHolder_ViewBinding implements Unbinder {
  private LocationSearchResultsAdapter.LocationSearchResultViewHolder target;

  public LocationSearchResultsAdapter$LocationSearchResultViewHolder_ViewBinding(LocationSearchResultsAdapter.LocationSearchResultViewHolder target,
      View source) {
    this.target = target;
    // Throws if the row layout has no tv_search_result or if that view is not a TextView.
    target.mResultTextView = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'mResultTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationSearchResultsAdapter.LocationSearchResultViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mResultTextView = null;
  }
}
