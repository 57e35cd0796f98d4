package app.layers.fieldpicker;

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

import unnamed.ActionClickListener;

/**
 * Dialog fragment for selecting which field associated with the layer
 * shown to the user in the popup.
 *
 * @param layerName name of the layer that is being clicked
 * @param layerFields a list of fields of the currently selected layer
 * @param selectedField currently selected field
 * @param fieldSelectorListener an interface for the field selector's result
 * */
public final class FieldSelectorFragment extends DialogFragment implements FieldSelectedListener {

    /**
     * Starts as the value passed in and is replaced by onFieldSelected each time a row is picked.
     */
    public String selectedField;
    public final String layerName;
    public final List<String> layerFields;
    public final MainView listener;
    public HashMap viewCache;

    public String pendingField;

    public FieldSelectorFragment(
            String layerName,
            List<String> layerFields,
            String selectedField,
            MainView fieldSelectorListener
    ) {
        Intrinsics.checkParameterIsNotNull(layerName, "layerName");
        Intrinsics.checkParameterIsNotNull(layerFields, "layerFields");
        Intrinsics.checkParameterIsNotNull(selectedField, "selectedField");
        Intrinsics.checkParameterIsNotNull(fieldSelectorListener, "fieldSelectorListener");
        this.layerName = layerName;
        this.layerFields = layerFields;
        this.selectedField = selectedField;
        this.listener = fieldSelectorListener;
        pendingField = "";
    }

    /**
     * Looks ids up in getView() and caches the result. Returns null without caching while getView() is null. A
     * lookup that finds nothing is stored as null and is retried on the next call.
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
        // attachToRoot is false; the caller attaches the returned view.
        return inflater.inflate(R.layout.dialog_layer_selector, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache makes the next findCachedView look ids up in getView() again instead of
        // returning views cached earlier.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onFieldSelected(String fieldName) {
        Intrinsics.checkParameterIsNotNull(fieldName, "fieldName");
        // Only records the choice; listener is not told here.
        this.selectedField = fieldName;
    }

    @Override
    public void onPause() {
        // Removes the button listeners that onResume sets. Both casts assume findCachedView finds the
        // buttons, which needs getView() to be set.
        super.onPause();
        ((Button) findCachedView(R.id.btn_cancel)).setOnClickListener(null);
        ((Button) findCachedView(R.id.btn_ok)).setOnClickListener(null);
    }

    @Override
    public void onResume() {
        // New listeners are created on each call, matching the removal in onPause.
        super.onResume();
        ((Button) findCachedView(R.id.btn_cancel)).setOnClickListener(new ActionClickListener(2, this));
        ((Button) findCachedView(R.id.btn_ok)).setOnClickListener(new ActionClickListener(3, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // rv_layers must exist in dialog_layer_selector. If the lookup returns null, the next line
        // throws.
        RecyclerView projections_selector = (RecyclerView) findCachedView(R.id.rv_layers);
        RecyclerView fieldsSelector = projections_selector;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fieldsSelector.getContext());
        fieldsSelector.setLayoutManager(layoutManager);
        // This fragment is the adapter's selection listener, so row choices end up in
        // selectedField. Rows use the projection_selector layout.
        RecyclerView.Adapter adapter = new FieldAdapter(this.layerFields, this.selectedField, (FieldSelectedListener) this, R.layout.projection_selector);
        fieldsSelector.setAdapter(adapter);
    }

}
