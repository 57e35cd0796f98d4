/*
 * Shows the selected layer's name in the main activity's toolbar, then redraws the layers
 * navigation panel's list. onChanged reads the name from the emitted LayerInfo and trims a
 * "_clipped" ending before display. It then asks the panel's adapter to redraw. Both the toolbar
 * and the panel are fetched from the activity's view cache on every call.
 */
package app.layers.viewmodel;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;
import com.zenvezo.discovermobile.sylemex_ui.customviews.navigationview.LayersNavigationView;
import com.zenvezo.discovermobile.sylemex_ui.customviews.toolbar.SyleMexToolbar;

import java.util.Objects;
import java.util.regex.Pattern;

import app.layer.model.LayerInfo;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LayerNameObserver implements Observer {
    public final SyleMexMainActivity activity;

    @Override
    public void onChanged(Object o) {
        // The cast means the observed data must emit LayerInfo; a null value fails when its name
        // is read.
        LayerInfo layerInfo = (LayerInfo) o;
        SyleMexMainActivity mainActivity = activity;
        SyleMexToolbar toolbar = (SyleMexToolbar) mainActivity.findCachedViewById(R.id.ns_toolbar);
        String layerName = layerInfo.name;
        // Fails at once if the toolbar is not in the activity's layout, before any view is
        // touched.
        Objects.requireNonNull(toolbar);
        Intrinsics.checkParameterIsNotNull(layerName, "layerName");
        TextView layerNameView = (TextView) toolbar.findCachedViewById(R.id.layer_name);
        Intrinsics.checkExpressionValueIsNotNull(layerNameView, "layer_name");
        // The lowercased copy is used only for the suffix test, so the shown text keeps its case:
        // "Pit_CLIPPED" tests as "pit_clipped" and is shown as "Pit".
        String text = layerName.toLowerCase();
        Intrinsics.checkExpressionValueIsNotNull(text, "(this as java.lang.String).toLowerCase()");
        // Only a name that ends with the marker is changed; "a_clipped_b" is shown as it is.
        if (StringsKt.endsWith(text, "_clipped", false)) {
            // The replacement ignores case and removes every occurrence, so "Pit_clipped"
            // becomes "Pit". The pattern is compiled again on each call.
            Pattern pattern = Pattern.compile("_clipped", Pattern.CASE_INSENSITIVE);
            layerName = pattern.matcher(layerName).replaceAll("");
        }
        layerNameView.setText(layerName);
        RecyclerView.Adapter adapter = ((LayersNavigationView) mainActivity.findCachedViewById(R.id.layers_nav_view)).layerControlAdapter;
        // An adapter that was never assigned throws an uninitialized-property exception here; the
        // throw null after it is never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layerControlAdapter");
            throw null;
        }
        // Redraws every row, because the adapter gets no detail about which row changed.
        adapter.notifyDataSetChanged();
    }

    public LayerNameObserver(SyleMexMainActivity activity) {
        this.activity = activity;
    }
}
