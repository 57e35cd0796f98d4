/*
 * Base sheet fragment that shows data entry rows in a RecyclerView and wires it to the
 * DataEntryPresenter returned by subclasses. onViewCreated builds the popup and the adapter, sets
 * the layout and spacing, registers PicklistOptionListener on the project controller, hooks the
 * rotate icon to ArrowClickListener and subscribes HeightAdjustListener to the fieldIds stream.
 * onDestroyView undoes these and then clears the view cache. Views are fetched through a per-id
 * cache. onResume and onPause attach and detach the popup's listener, so both rely on
 * onViewCreated having run first.
 */
package app.dataentry.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lorvinia.ExpandableSheetFragment;
import app.ui.decoration.ItemSpacingDecoration;
import app.sync.Callback;
import app.sync.SyncController;
import app.layer.fields.FieldTypeResolver;
import app.settings.map.MapPreferences;
import app.ui.dataentry.adapter.DataEntryAdapter;
import app.ui.marker.ItemMarker;
import app.ui.marker.SaveItemPopup;
import app.geopackage.query.SharedPreferencesSettings;

import com.zenvezo.discovermobile.R;

import java.util.HashMap;
import java.util.Objects;

import androidx.fragment.app.FragmentActivity;

public abstract class PicklistFragment extends ExpandableSheetFragment implements PicklistCallback, ItemMarker {
  public static final int DEFAULT_INDEX = 0;

  /**
   * Maps layout ids to found views; it is filled lazily by findCachedViewById and emptied by
   * onViewCleared.
   */
  public HashMap viewCache;

  public DataEntryAdapter itemDataEntryAdapter;

  public Callback picklistOptionSettingListener;

  public SaveItemPopup popup;

  /**
   * Holds the fieldIds subscription from onViewCreated so onDestroyView can dispose it and stop
   * height updates from reaching a destroyed view.
   */
  public io.reactivex.rxjava3.disposables.Disposable subscription;

  public abstract PicklistHost getPresenter();

  @Override
  public void clearListeners() {
    // Read-only sheets drop the presenter's task controller; editable ones cancel any pending
    // animation. Either way this happens before the parent clears its own listeners.
    if (isReadOnly()) {
      ((DataEntryPresenter) getPresenter()).taskController = null;
    } else {
      cancelPendingAnimation();
    }
    super.clearListeners();
  }

  public abstract int getEmptyViewId();

  @Override
  public int getContentId() {
    // The alternate layout flag picks the sheet title resource over the data entry title.
    return (((DataEntryPresenter) getPresenter()).useAlternateLayout) ? R.string.sheet_title : R.string.data_entry_title;
  }

  public abstract boolean isReadOnly();

  /**
   * Returns the cached view when present; otherwise it searches the root view and stores what it
   * finds. With no root view it returns null and caches nothing. A search that found nothing is
   * stored as null and repeated on the next call.
   */
  public View findCachedViewById(int id0) {
    if ((viewCache == null)) {
      viewCache = new HashMap();
    }
    View result = ((View) viewCache.get(Integer.valueOf(id0)));
    if ((result == null)) {
      View view = getView();
      if ((view == null)) {
        return null;
      };
      result = view.findViewById(id0);
      viewCache.put(Integer.valueOf(id0), result);
    }
    return result;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposing first keeps HeightAdjustListener from touching the list while it is torn down.
    if (subscription != null) {
      subscription.dispose();
      subscription = null;
    }
    ImageView icon = (getRotateIcon());
    if ((icon != null)) {
      icon.setVisibility(View.INVISIBLE);
    }
    ((DataEntryPresenter) getPresenter()).dataModel.mapPreferences.project.onErrorListener = null;
    ImageView view = (getRotateIcon());
    if ((view != null)) {
      view.setOnClickListener(null);
    }
    // Clearing the cache last keeps views from the destroyed layout from being returned once a new
    // layout is created.
    onViewCleared();
  }

  @Override
  public void onSheetReady() {
    FieldTypeResolver fields = ((DataEntryPresenter) getPresenter()).dataModel.fieldTypeResolver;
    // Tells the field type resolver the sheet is ready by emitting true on audioVisible.
    fields.audioVisible.onNext(true);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    RecyclerView view = (getRecyclerView());
    if ((view != null)) {
      view.findFocus();;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    SaveItemPopup popup2 = popup;
    // popup is created in onViewCreated, so onViewCreated must run before this or it throws.
    popup2.setListener(null);
  }

  @Override
  public void onResume() {
    super.onResume();
    SaveItemPopup popup2 = popup;
    popup2.setListener(this);
  }

  public final RecyclerView getRecyclerView() {
    return ((RecyclerView) findCachedViewById(R.id.recycler_view));
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.fragment_data_entry_sheet;
  }

  @Override
  public void onViewCreated(View view0, Bundle savedInstanceState) {
    super.onViewCreated(view0, savedInstanceState);
    ImageView icon = (getRotateIcon());
    if ((icon != null)) {
      icon.setVisibility(View.VISIBLE);
    }
    FragmentActivity activity = (requireActivity());
    // The popup takes the activity as context and must exist before onResume sets its listener.
    popup = new SaveItemPopup(activity);
    PicklistHost host = getPresenter();
    itemDataEntryAdapter = new DataEntryAdapter(host);
    Context context = (getContext());
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    RecyclerView recyclerView = (getRecyclerView());
    if ((recyclerView != null)) {
      recyclerView.setLayoutManager(layoutManager);
    }
    recyclerView = (getRecyclerView());
    if ((recyclerView != null)) {
      DataEntryAdapter adapter = itemDataEntryAdapter;
      recyclerView.setAdapter(adapter);
    }
    recyclerView = (getRecyclerView());
    if ((recyclerView != null)) {
      int spacing = (getResources().getDimensionPixelSize(R.dimen.data_entry_row_spacing));
      recyclerView.addItemDecoration(new ItemSpacingDecoration(spacing));
    }
    ViewGroup view = (getRecyclerView());
    if ((view != null)) {
      // Posted so it runs after the list is attached. The popup is shown at the top-left of the
      // activity content with a transparent background, and only when that view has a window token
      // and the popup is not already showing.
      view.post(new Runnable() {
        @Override
        public final void run() {
          SaveItemPopup popup2 = popup;
          if (popup2 != null && !popup2.isShowing()) {
            if (!(requireActivity().findViewById(android.R.id.content).getWindowToken() == null)) {
              popup2.setBackgroundDrawable(new ColorDrawable(0));
              popup2.showAtLocation((View) requireActivity().findViewById(android.R.id.content), 0, 0, 0);
            };
          }
        }
      });
    }
    picklistOptionSettingListener = new PicklistOptionListener(this);
    MapPreferences settings = ((DataEntryPresenter) getPresenter()).dataModel.mapPreferences;
    SyncController controller = settings.project;
    Callback callback = picklistOptionSettingListener;
    Objects.requireNonNull(controller);
    // Reassigned only when it differs, so a repeated onViewCreated keeps one listener.
    if ((!(controller.onErrorListener == callback))) {
      controller.onErrorListener = callback;
    }
    ((SharedPreferencesSettings) controller).preferences.getString("picklist_option", "Code");
    ImageView rotateIcon = (getRotateIcon());
    if ((rotateIcon != null)) {
      rotateIcon.setOnClickListener(new ArrowClickListener(this));
    }
    FieldTypeResolver layerFieldUseCase = ((DataEntryPresenter) getPresenter()).dataModel.fieldTypeResolver;
    HeightAdjustListener listener = new HeightAdjustListener(this);
    // Row height states come from fieldIds and are handled by HeightAdjustListener.
    io.reactivex.rxjava3.disposables.Disposable disposable = layerFieldUseCase.fieldIds.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(listener);
    subscription = disposable;
  }

  /**
   * The view must exist, since the list is used without a null check. For example, position 3
   * redraws only row 3, with no payload.
   */
  public void refreshItemAt(int position) {
    RecyclerView view = (((RecyclerView) findCachedViewById(R.id.recycler_view)));
    // Notifies only the row at position, one item, and only when the list is not computing a layout.
    if (!view.isComputingLayout()) {
      DataEntryAdapter adapter = itemDataEntryAdapter;
      adapter.notifyItemRangeChanged(position, 1, null);
    };
  }

  public final ImageView getRotateIcon() {
    return ((ImageView) findCachedViewById(R.id.rotate_device_icon));
  }

  /**
   * Empties the cache but keeps the map, so later lookups refill it from the new view.
   */
  @Override
  public void onViewCleared() {
    HashMap map = viewCache;
    if ((map != null)) {
      map.clear();
    }
  }
}
