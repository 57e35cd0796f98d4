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

import app.livedata.block.e0;

import w1.l.c.i;
import w1.q.h;

public final class LayerNameObserver<T> implements e0 {
    public final SyleMexMainActivity activity;

    @Override
    public void a(Object o) {
        // layerInfo and its name must be non-null; the cast and the name read assume it.
        LayerInfo layerInfo = (LayerInfo) o;
        SyleMexMainActivity mainActivity = activity;
        SyleMexToolbar toolbar = (SyleMexToolbar) mainActivity.findCachedViewById(R.id.ns_toolbar);
        String layerName = layerInfo.name;
        Objects.requireNonNull(toolbar);
        i.f(layerName, "layerName");
        TextView layerNameView = (TextView) toolbar.findCachedViewById(R.id.layer_name);
        i.b(layerNameView, "layer_name");
        String text = layerName.toLowerCase();
        i.b(text, "(this as java.lang.String).toLowerCase()");
        if (h.c(text, "_clipped", false, 2)) {
            // The replacement is case-sensitive and removes every occurrence, so "Pit_clipped"
            // becomes "Pit". The pattern is compiled again on each call.
            Pattern pattern = Pattern.compile("_clipped");
            layerName = pattern.matcher(layerName).replaceAll("");
        }
        layerNameView.setText(layerName);
        // Unlike the toolbar, the navigation view is not null-checked before its adapter is read.
        RecyclerView.e adapter = ((LayersNavigationView) mainActivity.findCachedViewById(R.id.layers_nav_view)).layerControlAdapter;
        if (adapter == null) {
            i.k("layerControlAdapter");
            throw null;
        }
        adapter.a_3.b();
    }

    public LayerNameObserver(SyleMexMainActivity activity) {
        this.activity = activity;
    }
}
