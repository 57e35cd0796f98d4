/*
 * Hosts the location search screen. It inflates the layout, keeps looked-up child views in a
 * lazily filled map, and gives the results RecyclerView an adapter built on the presenter. It then
 * attaches the presenter once those views exist. The presenter later places a field-specific input
 * widget in the location_search_layout container at insertIndex, just after the field-name input.
 * It calls updateInputLayout when the widget already there can be reused. Button listeners and the
 * touch-absorbing listener are bound in onResume and removed in onPause. onDestroyView detaches
 * the presenter and empties the view cache.
 */
package app.location.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.locationsearch.LocationSearchResultsAdapter;
import com.zenvezo.discovermobile.widget.itemcustomviews.AutocompleteEditTextInputLayout;

import java.util.HashMap;
import java.util.List;

import app.audio.inputlayout.InputLayoutModel;
import app.fragment.dismiss.FragmentCloseHolder;
import app.form.input.SimpleTextInputField;
import app.form.input.TextInputField;
import unnamed.ActionClickListener;

public final class LocationSearchFragment extends dagger.android.support.DaggerFragment implements LocationSearchView {
  public LocationSearchContract locationSearchPresenter;

  public LocationSearchResultsAdapter locationSearchResultsAdapter;

  public LocationSearchHost searchController;
  public LocationSearchFragmentListener callbacks;
  public View rootView;
  public List<String> adjustedLayers;

  /**
   * Child count of the container before any dynamic input is added; the presenter treats a count
   * at or below this as "no input inserted yet".
   */
  public int initialChildCount;
  /**
   * Position right after the field-name input, e.g. 3 when that input sits at index 2; dynamic
   * inputs are added, reused or replaced here.
   */
  public int insertIndex;

  public LocationSearchFragment() {
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(R.layout.fragment_location_search, container, false);

    return this.rootView;
  }

  @Override public void onViewCreated(View view, Bundle savedState) {
    // Measured here, before the presenter can insert anything, so it reflects only the inflated
    // layout.
    initialChildCount =
        ((LinearLayout) findCachedView(R.id.location_search_layout)).getChildCount();
    insertIndex = ((LinearLayout) this.findCachedView(R.id.location_search_layout))
        .indexOfChild((AutocompleteEditTextInputLayout)
            this.findCachedView(R.id.location_search_field_name)) + 1;

    // setup fields and list
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext());
    RecyclerView target1 = (RecyclerView) this.findCachedView(R.id.search_results_recycler_view);
    target1.setLayoutManager(layoutManager);

    // The adapter is handed the presenter, so row events go straight to it.
    locationSearchResultsAdapter = new LocationSearchResultsAdapter(locationSearchPresenter);
    target1 = (RecyclerView) this.findCachedView(R.id.search_results_recycler_view);
    target1.setAdapter(locationSearchResultsAdapter);

    ((LocationSearchPresenterImpl) locationSearchPresenter).attachView(this);
  }

  public final void updateInputLayout(InputLayoutModel inputLayoutModel) {
    // getChildAt gives null when nothing sits at insertIndex, and then neither type check matches
    // and the model is not applied.
    View child = ((LinearLayout) findCachedView(R.id.location_search_layout)).getChildAt(insertIndex);
    if (child instanceof TextInputField) {
      ((TextInputField) child).setInputLayoutModel(inputLayoutModel);
    } else if (child instanceof SimpleTextInputField) {
      ((SimpleTextInputField) child).setInputLayoutModel(inputLayoutModel);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Rebinds on every resume because onPause clears these listeners.
    this.bindNavigationClicks();
    View view = this.getView();
    if (view != null) {
      // getView is null when no view was created, so the listener is only set when one exists.
      view.setOnTouchListener(ConsumeTouchListener.CONSUME_TOUCH);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // clear cached button listeners
    ((TextView) this.findCachedView(R.id.start_navigation)).setOnClickListener(null);
    ((TextView) this.findCachedView(R.id.close)).setOnClickListener(null);
    View view = this.getView();
    if (view != null) {
      view.setOnTouchListener(null);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    ((LocationSearchPresenterImpl) locationSearchPresenter).detachView();

    // Cached views belong to the destroyed hierarchy; clearing forces findCachedView to resolve
    // them again against the next view.
    HashMap cache = viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  public HashMap viewCache;

  /**
   * Returns the cached view for an id, or looks it up in the current root view and stores it.
   * Returns null when the fragment has no view. A null result from findViewById is stored but
   * reads as a miss, so that id is looked up again on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View result = (View) this.viewCache.get(id);
    View view;
    if (result == null) {
      view = this.getView();
      if (view == null) {
        return null;
      }

      result = view.findViewById(id);
      this.viewCache.put(id, result);
    }

    return result;
  }

  /**
   * Requires callbacks to be a FragmentCloseHolder and binds onto the fragment held by its closer,
   * not necessarily this one. Action code 0 goes to start_navigation and 1 to close, both sharing
   * the same listener object. Nothing is bound when callbacks or that fragment is null.
   */
  public final void bindNavigationClicks() {
    if (this.callbacks != null) {
      FragmentCloseHolder listener = (FragmentCloseHolder) this.callbacks;

      LocationSearchFragment startContainer = listener.closer.fragment;
      if (startContainer != null) {
        ActionClickListener startClick = new ActionClickListener(0, listener);
        ((TextView) startContainer.findCachedView(R.id.start_navigation)).setOnClickListener(startClick);
      }

      LocationSearchFragment closeContainer = listener.closer.fragment;
      if (closeContainer != null) {
        ActionClickListener closeClick = new ActionClickListener(1, listener);
        ((TextView) closeContainer.findCachedView(R.id.close)).setOnClickListener(closeClick);
      }
    }
  }

  public interface LocationSearchFragmentListener {}
}
