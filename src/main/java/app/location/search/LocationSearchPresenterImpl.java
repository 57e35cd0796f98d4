/*
 * Drives the location search screen through a weakly held view. attachView builds display names
 * for the layers, starts the layer load and puts a layer picker model into the fragment. Each kind
 * of background work is an AsyncTask in its own field; starting one cancels the previous task of
 * that kind, and detachView cancels all of them, drops the view and removes both callbacks from
 * the project listener lists. Looked-up values come in through updateResults, sorted and with the
 * "any" entry first. showInputLayout picks a widget by field type and adds, reuses or replaces it
 * at the fragment's insertIndex.
 */
package app.location.search;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.locationsearch.LocationSearchResultsAdapter;
import com.zenvezo.discovermobile.widget.itemcustomviews.AutocompleteEditTextInputLayout;
import com.zenvezo.discovermobile.widget.itemcustomviews.DatePickerLayout;
import com.zenvezo.discovermobile.widget.itemcustomviews.DateTimePickerLayout;
import com.zenvezo.discovermobile.widget.itemcustomviews.StringEditTextInputLayout;
import com.zenvezo.discovermobile.widget.itemcustomviews.TimePickerLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.audio.inputlayout.InputLayoutModel;
import app.form.input.AutocompleteInputField;
import app.form.input.DecimalEditField;
import app.form.input.DecimalInputView;
import app.location.format.VersionComparator;
import app.location.state2.LocationState;
import app.model.FieldSpec;
import app.parameters.FieldType2;
import app.settings.map.MapPreferences;
import app.sync.Callback;
import app.sync.ServiceContainer;
import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class LocationSearchPresenterImpl implements LocationSearchContract {

  /**
   * Weak so the presenter does not keep the fragment alive; each use goes through get(), which is
   * null once the fragment is collected or detachView cleared it.
   */
  public WeakReference<LocationSearchView> view;
  public ServiceContainer searchEngine;
  public ResultCountTask refreshTask;
  public InputLayoutLoadTask initialTask;
  public ValidFieldsLoadTask layerTask;
  public LookupValuesTask lookupTask;
  public SearchResultsTask suggestionsTask;

  public String layerName;
  public String fieldName;
  public Map<String, FieldType2> fieldTypes;

  public Callback layerListener;
  public Callback fieldListener;

  /**
   * Set by loadSuggestions and reset to "" by loadInitialValues just before their tasks start.
   */
  public String searchText;

  /**
   * Localized R.string.any text, loaded in attachView and used as the first entry of lookupValues.
   */
  public String anyLabel;
  public Long selectedId;
  /**
   * Together with selectedId, the highlighted result row; clearSelection resets both.
   */
  public SearchResultHolder selectedHolder;

  public androidx.collection.LongSparseArray<String> pendingLookups = new androidx.collection.LongSparseArray<>();
  /**
   * Maps each layer name as shown to the real layer name it came from.
   */
  public Map<String, String> displayNames = new HashMap<>();
  /**
   * Rebuilt on each updateResults call and passed by LookupValuesTask as the value choices.
   */
  public List<String> lookupValues = new ArrayList<>();

  /**
   * attachView stores this presenter here and detachView clears it; it must be set before either
   * runs.
   */
  public LocationState presenterHolder;

  /**
   * Both callbacks are created once so detachView can remove the same instances from the listener
   * lists.
   */
  public LocationSearchPresenterImpl() {
    layerListener = new ClearCallback(this);
    fieldListener = new RefreshCallback(this);
  }

  /**
   * Requires the stored holder to be the adapter's LocationSearchResultViewHolder; it
   * un-highlights its text before forgetting the selection.
   */
  public final void clearSelection() {
    if (selectedHolder != null) {
      LocationSearchResultsAdapter.LocationSearchResultViewHolder holder =
          (LocationSearchResultsAdapter.LocationSearchResultViewHolder) selectedHolder;
      holder.mResultTextView.setSelected(false);
    }
    selectedHolder = null;
    selectedId = null;
  }

  /**
   * Builds a TEXT-typed request for the given selector with the current view, which may be null,
   * and lets LocationInputFactory turn it into a layout model.
   */
  public final InputLayoutModel createLayerModel(List<String> displayNames, LocationSearchSelector locSelector) {
    LocationSearchRequest request =
        new LocationSearchRequest(displayNames, FieldType2.TEXT,
            locSelector,  true, view.get());
    return LocationInputFactory.buildLayoutModel(request);
  }

  /**
   * A null list leaves lookupValues untouched. Text must be non-null when the list is empty,
   * because only then is text.equals reached. For example, an empty list with text "" gives no
   * entries, an empty list with "x" gives just the any label, and two values give the any label
   * followed by both values in VersionComparator order.
   */
  public final void updateResults(String text, List<String> uniqueValues) {
    if (uniqueValues == null) {
      return;
    }
    String[] values = uniqueValues.toArray(new String[0]);

    Arrays.sort(values, new VersionComparator());

    lookupValues.clear();
    if (uniqueValues.size() > 0 || !text.equals("")) {
      // Add an any field
      lookupValues.add(anyLabel);
    }

    lookupValues.addAll(Arrays.asList(values));
  }

  /**
   * Cancelling with interruption keeps an older load from posting its result, since a cancelled
   * AsyncTask skips onPostExecute.
   */
  public final void loadLayerNames() {
    if (layerTask != null) {
      layerTask.cancel(true);
    }

    layerTask = new ValidFieldsLoadTask(this, null);
    layerTask.execute();
  }

  /**
   * The text is stored on the presenter before the task starts.
   */
  public final void loadSuggestions(String text) {
    searchText = text;
    if (suggestionsTask != null) {
      suggestionsTask.cancel(true);
    }
    suggestionsTask = new SearchResultsTask(this, null);
    suggestionsTask.execute();
  }

  /**
   * The view must be a LocationSearchFragment whose adjustedLayers is non-null, since the list is
   * iterated directly. Each layer name is checked against "_clipped" and may be rewritten by
   * TextUtils2 for display; result keeps the shown names in order.
   */
  @Override public void attachView(LocationSearchView view) {
    this.view = new WeakReference<>(view);

    anyLabel = ((Fragment) view).getString(R.string.any);

    List<String> adjustedLayers = ((LocationSearchFragment) view).adjustedLayers;
    List<String> result = new ArrayList<>();
    for (String layerName : adjustedLayers) {
      String nameToUse = layerName;
      if (TextUtils2.matchLowercase(layerName, "layerName", "(this as java.lang.String).toLowerCase()",
          "_clipped", false, 2)) {
        nameToUse = TextUtils2.replaceWithPattern("_clipped", "pattern", "(?i)_clipped", "Pattern.compile(pattern)",
            "nativePattern", layerName, "input", "", "replacement", layerName, "",
            "nativePattern.matcher(in\u2026).replaceAll(replacement)");
      }
      displayNames.put(nameToUse, layerName);
      result.add(nameToUse);
    }

    // The first layer is preselected; with no layers the name is "", and LookupValuesTask then
    // returns an empty list.
    this.layerName = (adjustedLayers.size() != 0) ? adjustedLayers.get(0) : "";
    loadLayerNames();

    InputLayoutModel model = createLayerModel(result, LocationSearchSelector.LAYER);
    LocationSearchView uiView = this.view.get();
    if (uiView != null) {
      LocationSearchFragment locationSearchFragment = (LocationSearchFragment) uiView;
      ((AutocompleteEditTextInputLayout) locationSearchFragment.findCachedView(R.id.location_search_layer_name))
          .setInputLayoutModel(model);
      // The layer listener is only attached when the view is still reachable.
      model.inputModel.valueListener = new LayerSelector(this);
    }

    LocationSearchFragment locationSearchFragment = (LocationSearchFragment) this.view.get();
    ((TextView) locationSearchFragment.findCachedView(R.id.name_text)).setText(R.string.location_search_title);

    presenterHolder.presenter = this;
  }

  /**
   * Returns after clearing the selection if the view is gone or the fragment has no context. Field
   * ordinals 1, 2 and 3 get date, date-time and time pickers. Every other ordinal, or a null type,
   * gets a text input: 4 a DecimalEditField, 7 to 10 a DecimalInputView, and anything else an
   * AutocompleteInputField. The chosen widget is added at insertIndex if nothing was inserted yet.
   * If the child there has the same class it is updated in place and the new widget is dropped;
   * otherwise it is replaced.
   */
  public final void showInputLayout(InputLayoutModel inputLayoutModel) {
    clearSelection();

    if (this.view.get() == null) {
      return;
    }
    SearchInputHandler textDoneListener = new SearchInputHandler(this);

    LocationSearchView locationSearchView = view.get();
    LocationSearchFragment fragment = (LocationSearchFragment) locationSearchView;
    if (fragment.getContext() == null) {
      return;
    }

    FieldSpec layerField = inputLayoutModel.inputModel.fieldDefinition;
    FieldType2 fieldType = layerField.fieldType;
    Context context = fragment.requireContext();
    // date and time fields get a picker, everything else a text input below
    StringEditTextInputLayout layout;
    if (fieldType != null) {
      int ordinal = fieldType.ordinal();
      if (ordinal == 1) {
        layout = new DatePickerLayout(context);
      } else if (ordinal == 2) {
        layout = new DateTimePickerLayout(context);
      } else if (ordinal == 3) {
        layout = new TimePickerLayout(context);
      } else {
        layout = null;
      }
    } else {
      layout = null;
    }

    if (layout != null) {
      layout.setOnEnterTextDoneListener(textDoneListener);
    }

    if (layout != null) {
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
      layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      // Example: with 4 inflated children, a count of 4 means no input was inserted; after the
      // first insert it is 5 and the later branches apply.
      if (((LinearLayout) fragment.findCachedView(R.id.location_search_layout)).getChildCount()
          <= fragment.initialChildCount) {
        ((LinearLayout) fragment.findCachedView(R.id.location_search_layout)).addView(layout, fragment.insertIndex);
        layout.setInputLayoutModel(inputLayoutModel);
      } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(
          ((LinearLayout) fragment.findCachedView(R.id.location_search_layout))
              .getChildAt(fragment.insertIndex).getClass()),
          Reflection.getOrCreateKotlinClass(layout.getClass()))) {
        fragment.updateInputLayout(inputLayoutModel);
      } else {
        ((LinearLayout) fragment.findCachedView(R.id.location_search_layout)).removeViewAt(fragment.insertIndex);
        ((LinearLayout) fragment.findCachedView(R.id.location_search_layout)).addView(layout, fragment.insertIndex);
        layout.setInputLayoutModel(inputLayoutModel);
      }
    } else {
      FieldType2 inputType = inputLayoutModel.inputModel.fieldDefinition.fieldType;
      Context inputContext = fragment.requireContext();
      AutocompleteInputField input;
      // A null field type maps to -1 and falls to the default autocomplete input.
      int ordinal = inputType != null ? inputType.ordinal() : -1;
      switch (ordinal) {
        case 4:
          input = new DecimalEditField(inputContext);
          break;
        case 7:
        case 8:
        case 9:
        case 10:
          input = new DecimalInputView(inputContext);
          break;
        default:
          input = new AutocompleteInputField(inputContext);
          break;
      }

      input.setOnEnterTextDoneListener(textDoneListener);
      input.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      if (((LinearLayout) fragment.findCachedView(R.id.location_search_layout)).getChildCount()
          <= fragment.initialChildCount) {
        ((LinearLayout) fragment.findCachedView(R.id.location_search_layout)).addView(input, fragment.insertIndex);
        input.setInputLayoutModel(inputLayoutModel);
      } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(
          ((LinearLayout) fragment.findCachedView(R.id.location_search_layout))
              .getChildAt(fragment.insertIndex).getClass()),
          Reflection.getOrCreateKotlinClass(input.getClass()))) {
        fragment.updateInputLayout(inputLayoutModel);
      } else {
        ((LinearLayout) fragment.findCachedView(R.id.location_search_layout)).removeViewAt(fragment.insertIndex);
        ((LinearLayout) fragment.findCachedView(R.id.location_search_layout)).addView(input, fragment.insertIndex);
        input.setInputLayoutModel(inputLayoutModel);
      }
    }
  }

  /**
   * Clears searchText before the task starts.
   */
  public final void loadInitialValues() {
    if (initialTask != null) {
      initialTask.cancel(true);
    }

    searchText = "";
    initialTask = new InputLayoutLoadTask(this, null);
    initialTask.execute();
  }

  /**
   * The text goes to the task as its execute argument rather than through searchText.
   */
  public final void queryValues(String text) {
    if (lookupTask != null) {
      lookupTask.cancel(true);
    }

    lookupTask = new LookupValuesTask(this, null);
    lookupTask.execute(text);
  }

  /**
   * cancel is a no-op on finished tasks, so every non-null task can be cancelled. searchEngine and
   * presenterHolder must be set, as neither is null-checked.
   */
  @Override public void detachView() {
    // cancel all asynchronous tasks
    if (layerTask != null) {
      layerTask.cancel(true);
    }

    if (initialTask != null) {
      initialTask.cancel(true);
    }
    if (lookupTask != null) {
      lookupTask.cancel(true);
    }
    if (suggestionsTask != null) {
      suggestionsTask.cancel(true);
    }
    if (refreshTask != null) {
      refreshTask.cancel(true);
    }

    if (view != null && view.get() != null) {
      view.clear();
    }

    presenterHolder.presenter = null;

    MapPreferences loader = searchEngine.mapPreferences;
    loader.project.completedListeners.remove(fieldListener);
    loader.project.idleListeners.remove(layerListener);
    // Clearing the active layer leaves no layer selected in the shared map state after leaving the
    // screen.
    loader.state.activeLayer = null;
  }
}
