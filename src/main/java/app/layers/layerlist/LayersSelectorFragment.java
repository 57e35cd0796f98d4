package app.layers.layerlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import o1.m.a.d;

import app.location.gps.MainView;
import r1.f.a.b.c.p.e;

import unnamed.ActionClickListener;

public final class LayersSelectorFragment extends d {

    public final MainView listener;
    public final String layerName;
    public HashMap viewCache;

    public LayersSelectorFragment(MainView layersSelectorListener, String layerName) {
        Intrinsics.checkParameterIsNotNull(layersSelectorListener, "layersSelectorListener");
        Intrinsics.checkParameterIsNotNull(layerName, "layerName");
        this.listener = layersSelectorListener;
        this.layerName = layerName;
    }

    /**
     * Same cache rules as in FieldSelectorFragment: null while N is null, and a miss is retried on
     * the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View innerView = this.N;
            if (innerView == null) {
                return null;
            }
            view = innerView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_projection_selector, container, false);
    }

    @Override
    public void i0() {
        // Clearing the cache forces fresh lookups in N after this point.
        super.i0();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void p0() {
        // Removes what t0 sets. Assumes both buttons are found, which needs N to be set.
        K = true;
        ((Button) findCachedView(R.id.btn_cancel)).setOnClickListener(null);
        ((Button) findCachedView(R.id.btn_ok)).setOnClickListener(null);
    }

    @Override
    public void t0() {
        // New listeners are created on each call, matching the removal in p0.
        K = true;
        ((Button) findCachedView(R.id.btn_cancel)).setOnClickListener(new ActionClickListener(4, this));
        ((Button) findCachedView(R.id.btn_ok)).setOnClickListener(new ActionClickListener(5, this));
    }

    @Override
    public void x0(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        RecyclerView layers_selector = (RecyclerView) findCachedView(R.id.rv_layers);
        RecyclerView layersSelector = layers_selector;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(layersSelector.getContext());
        layersSelector.setLayoutManager(layoutManager);
        // The rows come from e.X applied to layerName alone, and LayerAdapter shows that list
        // unchanged.
        List<String> data = e.X(this.layerName);
        RecyclerView.Adapter adapter = new LayerAdapter(data);
        layersSelector.setAdapter(adapter);
    }
}
