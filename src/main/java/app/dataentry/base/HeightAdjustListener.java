/*
 * Reacts to each height state emitted on the field type resolver's fieldIds stream, which
 * PicklistFragment delivers on the main thread. It sets the list's bottom padding, closes the
 * dropdown of each visible row's autocomplete field, and then animates the sheet to the new state.
 * When the list view is gone it skips the row work and only animates.
 */
package app.dataentry.base;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;

import io.reactivex.rxjava3.functions.Consumer;

public final class HeightAdjustListener<T> implements Consumer {
  public final PicklistFragment fragment;

  @Override
  public void accept(Object result) {
    PicklistFragment fragment = this.fragment;
    Integer heightState = ((Integer) result);
    int DEFAULT_INDEX = PicklistFragment.DEFAULT_INDEX;
    int heightState_int = heightState;
    // State 1 on API 29 or later gives 250 px of bottom padding; any other state or an older API
    // gives 0, so leaving state 1 removes the padding.
    int height = ((heightState_int == 1) && (Build.VERSION.SDK_INT >= 29)) ? 250 : 0;
    ViewGroup recyclerView = (fragment.getRecyclerView());
    if (!(recyclerView == null)) {
      recyclerView.setPadding(0, 0, 0, height);
    };
    if (fragment.getRecyclerView() == null) {
      fragment.animateToState(heightState_int);
    } else {
      ViewGroup recyclerView2 = fragment.getRecyclerView();
      int position;
      Object childCount = ((recyclerView2 != null) ? recyclerView2.getChildCount() : null);
      position = ((Number) childCount).intValue();
      int i = 0;
      if ((position >= 0)) {
        // Close any open dropdown in the list rows
        while (true) {
          View child;
          ViewGroup view = (fragment.getRecyclerView());
          if ((view == null)) {
            child = null;
          } else {
            child = view.getChildAt(i);
          };
          Object dropdown = ((child != null) ? child.findViewById(R.id.item_edit_text) : null);
          if ((dropdown instanceof NullableAutocompleteTextView)) {
            NullableAutocompleteTextView localAutoComplete = (NullableAutocompleteTextView) child.findViewById(R.id.item_edit_text);
            if (localAutoComplete != null) {
              localAutoComplete.dismissDropDown();
            };
          }
          // Indices run from 0 through the child count inclusive; the last index has no child, so
          // getChildAt returns null and that pass does nothing.
          if ((i == position)) {
            break;
          }
          i += 1;
        }
      }
      fragment.animateToState(heightState_int);
    }
  }

  public HeightAdjustListener(PicklistFragment fragment) {
    this.fragment = fragment;
  }
}
