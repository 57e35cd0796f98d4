/*
 * Runs the geofence selection sheet. Creating the view labels the two finish buttons, shows a help
 * toast and attaches the presenter, so the presenter must be set by then. Each resume wires the
 * save listeners, shows map labels, makes the presenter the map listener and turns the geofence
 * layer on and visible. Each pause undoes this, but switches the layer off only when layerVisible
 * is false. Every host call is skipped while host is null.
 */
package app.main.core.ui.geofence;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;

import java.util.HashMap;

import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderPresenterBase;

import unnamed.GeofenceSaveClickListener;

public final class GeofenceSelectorFragment extends ExpanderFragmentBase implements GeofenceSelectorView {
	
	public GeofenceSelectorPresenter presenter;
	public GeofenceHost host;
	public String geofenceLayerName;
	public boolean layerVisible;
	/**
	 * Raw map from boxed view id to the View found for it. getCachedView fills it lazily, and it
	 * is cleared when the view is destroyed so no view of an old layout is reused.
	 */
	public HashMap cachedViews;
	
	@Override
	public int getLayoutId() {
		return R.layout.geofence_selector;
	}
	
	@Override
	public int getContentId() {
		return R.string.discard_geofence_selection;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((ItemActionsConstraintLayout) getCachedView(R.id.finish_item)).setTwoButtonLabels(R.string.copy_selected, R.string.geofence_button);
		Toast.makeText(getContext(), R.string.geofence_help, Toast.LENGTH_LONG).show();
		((ExpanderPresenterBase) presenter).attach(this);
	}
	
	@Override
	public void onViewCleared() {
		if(cachedViews  != null){
			cachedViews.clear();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		onViewCleared();
	}
	
	@Override
	public void onPrepareHide() {
		// Releases a PolygonCopiedItem for every stored polygon before the sheet hides.
		GeofenceSelectorPresenterImpl pres = (GeofenceSelectorPresenterImpl) presenter;
		pres.refreshLayers();
		
		GeofenceSelectorView view = pres.getSelectorView();
		if (view != null) {
			// Ugly, but is also necessary to call host method
			GeofenceSelectorFragment frag = (GeofenceSelectorFragment) view;
			frag.hide();
			if (frag.host != null) {
				((MainActivity) frag.host).setGeofenceLayer(frag.geofenceLayerName, false);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		((ItemActionsConstraintLayout) getCachedView(R.id.finish_item)).setLeftButtonClickListener(new GeofenceSaveClickListener(0, GeofenceSelectorFragment.this));
		((ItemActionsConstraintLayout) getCachedView(R.id.finish_item)).setRightButtonClickListener(new GeofenceSaveClickListener(1, GeofenceSelectorFragment.this));
		if (host != null) {
			((MainActivity) host).setLabelVisibility(true);
		}
		// Map events go to the presenter, which implements MapActionListener. It is registered
		// through the host of the presenter's attached view, and onPause unregisters it with null.
		GeofenceSelectorPresenterImpl pres = (GeofenceSelectorPresenterImpl) this.presenter;
		GeofenceSelectorView view = pres.getSelectorView();
		if (view != null) {
			GeofenceSelectorFragment frag = (GeofenceSelectorFragment) view;
			// Ugly, but is also necessary to call host method
			if (frag.host != null) {
				((MainActivity) frag.host).setMapListener(pres);
			}
		}
		if (host != null) {
			((MainActivity) host).setGeofenceLayer(geofenceLayerName, true);
		}
		if (host != null) {
			((MainActivity) host).setLayerVisible(geofenceLayerName, true);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		((ItemActionsConstraintLayout) getCachedView(R.id.finish_item)).clearClickListeners();
		if (host != null) {
			((MainActivity) host).setLabelVisibility(false);
		}
		if (host != null) {
			((MainActivity) host).setMapListener(null);
		}
		if (host != null) {
			((MainActivity) host).setLayerVisible(geofenceLayerName, false);
		}
		if (! this.layerVisible) {
			if (host != null) { ((MainActivity) host).setGeofenceLayer(geofenceLayerName, false); }
		}
	}
	
	/**
	 * Finds a child by id and caches the result. It returns null, and caches nothing, while there
	 * is no root view. A null from findViewById is stored, but a stored null reads as a miss, so
	 * it is searched again on the next call.
	 */
	public View getCachedView(int view){
		if(cachedViews ==null)
			cachedViews = new HashMap();
		View cached = (View) cachedViews.get(view);
		if(cached == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			cached = root.findViewById(view);
			cachedViews.put(view, cached);
		}
		return cached;
	}
}
