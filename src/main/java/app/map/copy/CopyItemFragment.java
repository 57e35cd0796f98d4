/*
 * Runs the copy panel shown over the map. When resumed, it wires the finish bar's two buttons and
 * asks the main activity to load layer data and enable drawing. If the selected layer is static,
 * it also starts a LoadFeaturesTask for every layer. It then hands the presenter to the map
 * fragment as its copy target and copies the selected layer's status into the presenter's layer
 * type. onPause undoes these steps: it clears the button listeners, turns loading and drawing off,
 * detaches the target and releases any held copied item. The presenter must be assigned before
 * onViewCreated, which links it back to this view.
 */
package app.map.copy;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;

import java.util.HashMap;

import app.ui.lorvinia.ExpanderFragmentBase;
import app.map.copy.item.CopiedItem;
import app.map.layer.LayerMapFeature;
import app.map.layer.MapLayer;
import app.map.layer.ShapeKind;
import app.map.MapDrawController;
import app.map.MapLayersHandler;
import app.map.task.LoadFeaturesTask;

import unnamed.CopyItemClickListener;

import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

/**
 * View from where Drawn shapes can be copied and pasted
 */
public final class CopyItemFragment extends ExpanderFragmentBase
        implements CopyItemView {

    /**
     * Must be set before onViewCreated, onResume or onPause, each of which throws an
     * uninitialized-property exception when it is null; every use casts it to
     * CopyItemPresenterImpl.
     */
    public CopyItemPresenter copyItemPresenter;
    /**
     * Maps a view id to the view found for it; filled lazily by findCachedView and emptied in
     * onDestroyView so views of a destroyed layout are not handed out again.
     */
    public HashMap viewCache;

    /**
     * Every use casts this to MainActivity; while it is null, each step that needs the host is
     * skipped.
     */
    public ActivityHost activity;

    @Override
    public void onPrepareHide() {
        super.onPrepareHide();

        // Tells the map fragment the panel is being hidden; with no host there is nothing to
        // notify.
        final ActivityHost activity = this.activity;

        if(activity == null) {
            return;
        }

        final MapFragment mapFragment = ((MainActivity) activity).mMapFragment;

        // throwUninitializedPropertyAccessException always throws, so the following throw is never
        // reached; the same pattern recurs below.
        if (mapFragment == null) {
            throwUninitializedPropertyAccessException("mMapFragment");
            throw null;
        }

        mapFragment.onCopyItemHidden();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_copy_item;
    }

    @Override
    public int getContentId() {
        return R.id.contentFragment;
    }

    /**
     * Checks the cache first and, on a miss, searches the fragment's root view and stores the
     * result. Before the view exists it returns null without caching anything. A failed lookup is
     * cached as null, so it is searched again next time.
     */
    public View findCachedView(final int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Stores the target as the map fragment's copyTarget; onPause passes null to detach it, and
     * without a host nothing is changed.
     */
    public void setLayerListener(final CopyItemTarget target) {
        final ActivityHost activity = this.activity;

        if(activity == null) {
            return;
        }

        MapFragment mapFragment = ((MainActivity) activity).mMapFragment;

        if (mapFragment == null) {
            throwUninitializedPropertyAccessException("mMapFragment");
            throw null;
        }

        mapFragment.copyTarget = target;
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ItemActionsConstraintLayout) findCachedView(R.id.finish_item))
                .clearClickListeners();

        final ActivityHost activity = this.activity;

        if(activity != null) {
            ((MainActivity) activity).loadLayerData(false);
        }

        if(activity != null) {
            ((MainActivity) activity).setDrawOption(false);
        }

        setLayerListener(null);

        final CopyItemPresenter copyItemPresenter = this.copyItemPresenter;

        if (copyItemPresenter == null) {
            throwUninitializedPropertyAccessException("copyItemPresenter");
            throw null;
        }

        // Releasing returns the item's map shape to its normal look; clearing the field afterwards
        // keeps a later setCopiedItem from releasing it a second time.
        final CopiedItem copiedItem = ((CopyItemPresenterImpl) copyItemPresenter).copiedItem;

        if(copiedItem != null) {
            copiedItem.release();
            ((CopyItemPresenterImpl) copyItemPresenter).copiedItem = null;
        }
    }

    @Override
    public void onResume() {
        // Listener index 0 serves the left button and 1 the right one, which onViewCreated labels
        // cancel and finish.
        super.onResume();
        ((ItemActionsConstraintLayout) this.findCachedView(R.id.finish_item))
                .setLeftButtonClickListener(new CopyItemClickListener(0, this));
        ((ItemActionsConstraintLayout) this.findCachedView(R.id.finish_item))
                .setRightButtonClickListener(new CopyItemClickListener(1, this));

        final ActivityHost activity = this.activity;

        if(activity != null) {
            ((MainActivity) activity).loadLayerData(true);
        }

       if(activity != null) {
            final MainActivity mainActivity = (MainActivity) activity;
            final MapFragment mapFragment = mainActivity.mMapFragment;

            if (mapFragment == null) {
                throwUninitializedPropertyAccessException("mMapFragment");
                throw null;
            }

            MapDrawController mapDrawController = (MapDrawController) mapFragment.mapController;
            String selectedLayerName = mainActivity.getSelectedLayerName();
            MapLayersHandler layerStore = mapDrawController.layersHandler;
            final MapLayer layer = layerStore.layers.get(selectedLayerName);

            // For a static selected layer, one LoadFeaturesTask per layer in the handler is
            // started, each given the selected layer's name, its shape kind and the handler; the
            // cast relies on a static layer being a LayerMapFeature.
            if(layer != null && layer.isStatic()) {

                final LayerMapFeature layerMapFeature = (LayerMapFeature) layer;
                final ShapeKind shapeKind = layerMapFeature.getLayerType();

                for (final MapLayer mapLayer : layerStore.layers.values()) {
                    new LoadFeaturesTask(mapLayer, selectedLayerName, shapeKind, layerStore)
                            .execute(new kotlin.Unit[0]);
                }
            }
        }

        if(activity != null) {
            ((MainActivity) activity).setDrawOption(true);
        }

        final CopyItemPresenter copyItemPresenter = this.copyItemPresenter;

        if(copyItemPresenter == null) {
            throwUninitializedPropertyAccessException("copyItemPresenter");
            throw null;
        }

        final CopyItemPresenterImpl copyItemPresenterImpl =
                (CopyItemPresenterImpl) copyItemPresenter;

        // The presenter's view is set in onViewCreated, so this normally registers the presenter
        // itself as the map fragment's copy target.
        if (copyItemPresenterImpl.view != null) {
            ((CopyItemFragment) copyItemPresenterImpl.view).setLayerListener(copyItemPresenterImpl);
        }

        final CopyItemPresenter copyItemPresenter2 = this.copyItemPresenter;

        if (copyItemPresenter2 == null) {
            throwUninitializedPropertyAccessException("copyItemPresenter");
            throw null;
        }

        final ActivityHost activity2 = this.activity;
        ShapeKind layerType = null;

        if (activity2 != null) {
            MapFragment mapFragment2 = ((MainActivity) activity2).mMapFragment;

            if (mapFragment2 == null) {
                throwUninitializedPropertyAccessException("mMapFragment");
                throw null;
            }

            String selectedLayerName = ((MainActivity) activity2).getSelectedLayerName();
            layerType = ((MapDrawController) mapFragment2.mapController)
                    .layersHandler.getLayerStatus(selectedLayerName);
        }

        CopyItemPresenterImpl presenterImpl = (CopyItemPresenterImpl) copyItemPresenter2;
        // With no host, or when getLayerStatus returns null, the presenter keeps its previous
        // type, which starts as UNKNOWN.
        if (layerType != null) {
            presenterImpl.layerType = layerType;
        }

        Toast.makeText(this.getContext(), R.string.instructions_copy_item, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCleared() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CopyItemPresenter copyItemPresenter = this.copyItemPresenter;

        if (copyItemPresenter == null) {
            throwUninitializedPropertyAccessException("copyItemPresenter");
            throw null;
        }

        CopyItemPresenterImpl presenterImpl = (CopyItemPresenterImpl) copyItemPresenter;
        // Links the presenter back to this fragment, which onResume later needs to register it as
        // copy target.
        presenterImpl.view = this;

        ((ItemActionsConstraintLayout) this.findCachedView(R.id.finish_item))
                .setTwoButtonLabels(R.string.cancel, R.string.finish);
    }
}
