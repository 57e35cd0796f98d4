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

import androidx.fragment.app.DialogFragment;

import app.location.gps.MainView;
import kotlin.collections.CollectionsKt;

import unnamed.ActionClickListener;

public final class LayersSelectorFragment extends DialogFragment {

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
     * Same cache rules as in FieldSelectorFragment: null while getView() is null, and a miss is retried on
     * the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View innerView = this.getView();
            if (innerView == null) {
                return null;
            }
            view = innerView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_projection_selector, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache forces fresh lookups in getView() after this point.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onPause() {
        // Removes what onResume sets. Assumes both buttons are found, which needs getView() to be set.
        super.onPause();
        ((Button) findCachedView(R.id.btn_cancel)).setOnClickListener(null);
        ((Button) findCachedView(R.id.btn_ok)).setOnClickListener(null);
    }

    @Override
    public void onResume() {
        // New listeners are created on each call, matching the removal in onPause.
        super.onResume();
        ((Button) findCachedView(R.id.btn_cancel)).setOnClickListener(new ActionClickListener(4, this));
        ((Button) findCachedView(R.id.btn_ok)).setOnClickListener(new ActionClickListener(5, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        RecyclerView layers_selector = (RecyclerView) findCachedView(R.id.rv_layers);
        RecyclerView layersSelector = layers_selector;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(layersSelector.getContext());
        layersSelector.setLayoutManager(layoutManager);
        // The rows come from CollectionsKt.listOf applied to layerName alone, and LayerAdapter shows that list
        // unchanged.
        List<String> data = CollectionsKt.listOf(this.layerName);
        RecyclerView.Adapter adapter = new LayerAdapter(data);
        layersSelector.setAdapter(adapter);
    }
}
