/*
 * Fills a sliding path data-entry panel with a newly created path the first time the panel slides,
 * then hides the floating action buttons. It hands the presenter the path and loads its polyline
 * under the given layer id and name. It also installs a PathLineActionListener on the shared
 * PathTrackingState as the presenter's task controller, so later line actions reach the host view.
 */
package app.path.created;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.google.android.gms.maps.model.Polyline;

import kotlin.jvm.internal.Intrinsics;

import app.ui.lorvinia.ExpanderFragmentBase;
import app.dataentry.base.DataEntryPresenter;
import app.map.lineentries.LineDataEntriesPresenter;
import app.pathdata.entries.PathDataEntriesFragment;
import app.pathdata.entries.PathDataEntriesPresenter;

public final class CreatedPathPanelAttacher implements ExpanderFragmentBase.SlideListener {
    public final PathTrackingState owner;
    public final String layerName;
    /**
     * Passed on to loadItem as is, including when null.
     */
    public final Long layerId;
    public final CreatedPath createdPath;

    public CreatedPathPanelAttacher(PathTrackingState owner, CreatedPath createdPath, String trackingLayerName, Long layerId) {
        // Both the path and the layer name must be non-null or construction throws.
        Intrinsics.checkParameterIsNotNull(createdPath, "createdPath");
        Intrinsics.checkParameterIsNotNull(trackingLayerName, "trackingLayerName");
        this.owner = owner;
        this.createdPath = createdPath;
        this.layerName = trackingLayerName;
        this.layerId = layerId;
    }

    // The layer id is left null whatever is passed
    public CreatedPathPanelAttacher(PathTrackingState owner, CreatedPath createdPath, String trackingLayerName, Long layerId, int defaultsMask) {
        this(owner, createdPath, trackingLayerName, null);
    }

    @Override
    public void onSlide(ExpanderFragmentBase lorviNiaFragment) {
        Intrinsics.checkParameterIsNotNull(lorviNiaFragment, "lorviNiaFragment");
        // The panel must be a PathDataEntriesFragment, and its presenter must at once be a
        // LineDataEntriesPresenter, a PathDataEntriesPresenter and a DataEntryPresenter, since all
        // three casts are applied.
        PathDataEntriesFragment pathDataEntriesFragment = (PathDataEntriesFragment) lorviNiaFragment;
        pathDataEntriesFragment.updateSaveButtons(true);
        // Setup runs only while the presenter holds no item, so later slides keep what is already
        // loaded; save buttons are enabled on every slide.
        if (!((LineDataEntriesPresenter) pathDataEntriesFragment.getPresenter()).hasItem()) {
            CreatedPath createdPath = this.createdPath;
            String layerName = this.layerName;
            Long layerId = this.layerId;
            Intrinsics.checkParameterIsNotNull(createdPath, "createdPath");
            Intrinsics.checkParameterIsNotNull(layerName, "layerName");
            ((PathDataEntriesPresenter) pathDataEntriesFragment.getPresenter()).dataModel2 = createdPath;
            Polyline unsavedPolyline = createdPath.polyline;
            // Without a polyline the presenter keeps the path as its data model but gets no item
            // or layer load.
            if (unsavedPolyline != null) {
                Intrinsics.checkParameterIsNotNull(unsavedPolyline, "unsavedPolyline");
                Intrinsics.checkParameterIsNotNull(layerName, "name");
                DataEntryPresenter presenter = (LineDataEntriesPresenter) pathDataEntriesFragment.getPresenter();
                presenter.setItem(unsavedPolyline);
                presenter.loadItem(layerId, layerName);
            }
            PathLineActionListener lineActionListener = new PathLineActionListener(owner);
            Intrinsics.checkParameterIsNotNull(lineActionListener, "lineActionListener");
            ((DataEntryPresenter) pathDataEntriesFragment.getPresenter()).taskController = lineActionListener;
        }
        // The buttons are hidden on every slide, whenever a view is set.
        PathLineActionHost view = this.owner.view;
        if (view != null) {
            ((MainActivity) view).hideFabs();
        }
    }
}
