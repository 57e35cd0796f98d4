/*
 * Base for the map's edit-style bottom sheet. It mirrors its visibility to the host activity,
 * caches child view lookups and logs analytics events once a view exists. On resume it fills
 * content, copies the activity's active layers into the map fragment and marks the panel shown. On
 * pause it detaches the five action-button listeners and marks the panel hidden. Every host step
 * is skipped while host is null.
 */
package app.map.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.widget.EditStyleActionsConstraintLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderPresenterBase;
import app.ui.lorvinia.ExpanderView;

public abstract class EditStyleFragment extends ExpanderFragmentBase implements ExpanderView {
  /**
   * Set in onViewCreated when a context exists; logEvent does nothing while it is null.
   */
  public FirebaseAnalytics analytics;
  public MapHost host;
  public HashMap viewCache;

  @Override
  public void onPrepareHide() {
    MapHost host = this.host;
    if (host != null) {
      ((MainActivity) host).setEditPanelShown(false);
    }
  }

  @Override
  public void onHide2() {
    ((ExpanderPresenterBase) getLorviNiaPresenter()).isCollapsed = false;
    hide();
    MapHost host = this.host;
    if (host != null) {
      ((MainActivity) host).setEditPanelShown(false);
    }

    host = this.host;
    if (host != null) {
      ((MainActivity) host).onEditPanelHidden();
    }
  }

  /**
   * Same lazy id cache as the dialog base. A null entry reads as a miss and triggers a fresh
   * lookup; with no view, null is returned and nothing is stored.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View cachedView = (View) viewCache.get(id);
    if (cachedView == null) {
      View view = getView();
      if (view == null) {
        return null;
      }
      cachedView = view.findViewById(id);
      viewCache.put(id, cachedView);
    }
    return cachedView;
  }

  public final void logEvent(String name) {
    FirebaseAnalytics analytics = this.analytics;
    if (analytics != null) {
      analytics.logEvent(name, null);
    }
  }

  public abstract void initViews();

  public abstract void inflateContent();

  @Override
  public int getLayoutId() {
    return R.layout.edit_style_sheet;
  }

  @Override
  public int getContentId() {
    return R.string.sheet_title;
  }

  @Override
  public void onPause() {
    super.onPause();

    // The five button listeners are cleared so taps do nothing between pause and the next set-up.
    EditStyleActionsConstraintLayout layout =
        (EditStyleActionsConstraintLayout) findCachedView(R.id.edit_style_item);

    ((ImageButton) layout.findViewById(R.id.left_first_button)).setOnClickListener(null);
    ((ImageButton) layout.findViewById(R.id.left_second_button)).setOnClickListener(null);
    ((ImageButton) layout.findViewById(R.id.left_third_button)).setOnClickListener(null);
    ((Button) layout.findViewById(R.id.right_first_button)).setOnClickListener(null);
    ((Button) layout.findViewById(R.id.right_second_button)).setOnClickListener(null);
    if (host != null) {
      ((MainActivity) host).setEditPanelShown(false);
    }

    // Host is dropped here, so onResume skips its host steps unless a host is set again before it.
    host = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    inflateContent();

    MapHost it = host;

    if (it != null) {
      MainActivity activity = (MainActivity) it;
      MapFragment fragment = activity.mMapFragment;
      // Refreshes the map fragment's active layers from the activity on every resume.
      fragment.activeLayers = activity.getActiveLayers();
    }

    MapHost it2 = host;
    if (it2 != null) {
      ((MainActivity) it2).setEditPanelShown(true);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    onViewCleared();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Context cntx = getContext();
    if (cntx != null) {
      // Analytics stays null if no context is attached, and logEvent tolerates that.
      analytics = FirebaseAnalytics.getInstance(cntx);
    }
    // Runs after super so subclass set-up sees the created view.
    initViews();
  }

  @Override
  public void onViewCleared() {
    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

}
