/*
 * Passes a new layer list to the layers navigation panel's adapter and makes the first layer the
 * selection. A null list is ignored. An empty list still replaces the adapter's data but keeps the
 * old selection and sends no event. A non-empty list sets LayerSelectionLiveData to its first
 * entry and then sends a true Event through BooleanEventLiveData.
 */
package app.layers.viewmodel;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;
import com.zenvezo.discovermobile.sylemex_ui.customviews.navigationview.LayersNavigationView;

import java.util.List;
import java.util.Objects;

import app.events.BooleanEventLiveData;
import app.events.Event;
import app.events.LayerSelectionLiveData;
import app.layer.model.LayerInfo;
import app.layer.ui.layers.LayerListAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LayersObserver implements Observer {
    public final SyleMexMainActivity activity;

    @Override
    public void onChanged(Object o) {
        List layerInfoList = (List) o;
        if (layerInfoList != null) {
            SyleMexMainActivity mainActivity = activity;
            LayersNavigationView navigationView = (LayersNavigationView) mainActivity.findCachedViewById(R.id.layers_nav_view);
            Objects.requireNonNull(navigationView);
            Intrinsics.checkParameterIsNotNull(layerInfoList, "layerInfoList");
            // The adapter must already be assigned on the navigation view, or the next check
            // throws.
            LayerListAdapter adapter = navigationView.layerControlAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layerControlAdapter");
                throw null;
            }
            // The adapter keeps this same list object; no copy is made here.
            adapter.layers = layerInfoList;
            adapter.notifyDataSetChanged();
            LayerSelectionLiveData selection = LayerSelectionLiveData.INSTANCE;
            Objects.requireNonNull(selection);
            Intrinsics.checkParameterIsNotNull(layerInfoList, "layerInfoList");
            // Guards get(0): with no layers there is nothing to select.
            if (!layerInfoList.isEmpty()) {
                selection.setValue((LayerInfo) layerInfoList.get(0));
                // The event is sent only after the selection is set, so anything reacting to it
                // finds the new selection already in place.
                BooleanEventLiveData.INSTANCE.setValue(new Event<>(Boolean.TRUE));
            }
        }
    }

    public LayersObserver(SyleMexMainActivity activity) {
        this.activity = activity;
    }
}
