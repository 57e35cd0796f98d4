/*
 * Base dialog fragment for drawing a line or polygon on the map. It wires the undo, add-node and
 * third button of the finish layout to the map drawing controller and reports each node count the
 * controller returns to the line edit presenter. Subclasses supply the presenter and the third
 * button's label. Each handler reaches the controller through the presenter's holder, the holder's
 * parent activity and that activity's map fragment, which must all be set before a button is
 * pressed. updateUndoState then uses the count to show or hide the undo button.
 */
package app.map.linedit;

import android.view.View;
import android.widget.Button;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import app.location.map.ActivityRef;
import app.map.MapDrawController;
import app.map.layer.ShapeKind;
import app.map.dialog.BaseDialogFragment;
import app.ui.item.Finishable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base dialog fragment for editing a line on the map.
 */
public abstract class BaseLineEditFragment extends BaseDialogFragment implements LineEditView {

    @Override
    public Finishable getPresenter() {
        return getLineEditPresenter();
    }

    public abstract LineEditContract getLineEditPresenter();

    @Override
    public void setupButtons() {
        ItemActionsConstraintLayout layout = getFinishItemLayout();

        // Removes the last point and passes the controller's returned value to both mode and
        // updateUndoState, so a drop from 1 to 0 hides the undo button.
        View.OnClickListener undoListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseLineEditPresenter presenter = (BaseLineEditPresenter) getLineEditPresenter();
                MapFragment mapFragment = ((MainActivity) presenter.holder.lineFragment).mMapFragment;
                if (mapFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                    throw null;
                }
                presenter.updateUndoState(presenter.mode = ((MapDrawController) mapFragment.presenter).undoLastPoint());
            }
        };

        int undoButton = R.id.undo_button;
        ((Button) layout.findViewById(undoButton)).setText(R.string.undo);
        ((Button) layout.findViewById(undoButton)).setOnClickListener(undoListener);
        // getLayoutResId supplies the label of the third button here.
        getFinishItemLayout().setThreeButtonLabels(R.string.cancel, R.string.add_node, getLayoutResId());
    }

    /**
     * Adds a node at the map center when the center button is clicked.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Adds a node at the current map center to the layer named by the holder; the click does
        // nothing while the holder is null.
        getFinishItemLayout().setCenterButtonClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseLineEditPresenter presenter = (BaseLineEditPresenter) getLineEditPresenter();
                LineFragmentHolder holder = presenter.holder;
                if (holder != null) {
                    ActivityRef parent = holder.lineFragment;
                    String name = holder.name;
                    MainActivity activity = (MainActivity) parent;
                    MapFragment mapFragment = activity.mMapFragment;
                    if (mapFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                        throw null;
                    }
                    MapDrawController controller = (MapDrawController) mapFragment.presenter;
                    LatLng center = ((MapFragment) controller.mapView).getMapCenter();
                    // The layer's shape kind decides whether the center becomes a polyline point
                    // or a polygon node, each logged under its own analytics event.
                    ShapeKind kind = controller.layersHandler.getShapeKind(name);
                    controller.currentLayerName = name;
                    int count;
                    if (kind == ShapeKind.LINE) {
                        controller.services.analyticsModule.logEvent("android_add_nodes_polyline_manually", null);
                        count = controller.addPointImpl(name, center);
                    } else {
                        controller.services.analyticsModule.logEvent("android_add_nodes_polygon_manually", null);
                        count = controller.addPolygonNode(name, center);
                    }
                    // Both calls get the controller's returned value; for example, a return of 1
                    // while undoState is 0 shows the undo button.
                    presenter.updateUndoState(count);
                    presenter.mode = count;
                }
            }
        });
    }

    public HashMap findViewCache;

    @Override
    public void onViewCleared() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findCachedView(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View) this.findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }


    @Override
    public ItemActionsConstraintLayout getFinishItemLayout() {
        // Returns null while the fragment has no view, so button setup and the listeners must run
        // after the view exists.
        return (ItemActionsConstraintLayout) findCachedView(R.id.finish_item);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }
}
