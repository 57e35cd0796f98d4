/*
 * Polygon layer tool that accepts only POLYGON geometry and, for each layer action, opens a
 * polygon fragment in the polygon controller's expander. Every handler casts the LayerHost to
 * MainActivity, takes its MainPresenter, hides the map toggle and gets the PolygonLayerController
 * from it. The edit, style and info handlers do nothing unless MainActivity reports a selected
 * layer, and they pass that layer's title to the fragment's callback listener. The remaining
 * overrides return fixed drawable resource ids and a priority.
 */
package app.layer.type;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.lang.ref.WeakReference;

import app.ui.layercontrol.LayerOptions;
import app.location.controller.ExpanderSetupListener;
import app.location.gps.MainPresenter;
import app.location.gps.MainView;
import app.map.edit.MapHost;
import app.map.polygon.ExpanderFieldListener;
import app.map.polygon.LayerExpanderListener;
import app.map.polygon.NodeCreateExpanderListener;
import app.map.polygon.PolygonLayerController;
import app.map.polygon.PolygonParent;
import app.map.polygon2.EditPolygonStyleFragment;
import app.models.GeometryType2;
import app.lorvinia.controller.ExpanderManager;
import app.polygon.create.CreatePolygonFragment;
import app.polygon.draw.DrawPolygonFragment;
import com.zenvezo.discovermobile.R;

public class PolygonTool extends LayerTypeBase {

    @Override
    public boolean supports(GeometryType2 type) {
        return type == GeometryType2.POLYGON;
    }

    @Override
    public void onActivate(LayerHost host) {
        // Throws ClassCastException if the host is not a MainActivity; the same holds in every
        // handler below.
        MainActivity activity = (MainActivity) host;

        MainPresenter presenter = activity.mainPresenter;
        presenter.hideMapToggle();

        PolygonLayerController controller = presenter.polygonController;

        WeakReference<MainView> viewWeak = presenter.viewWeakReference;

        MapHost mapHost = viewWeak.get();
        ExpanderManager expanderManager = controller.getExpanderManager();

        EditPolygonStyleFragment fragment = new EditPolygonStyleFragment();

        // The listener gets the presenter's current view, read from its weak reference, as its
        // MapHost.
        ExpanderFieldListener listener = new ExpanderFieldListener(mapHost);

        expanderManager.openFragmentWithCallback(fragment, listener);

        // Floating buttons are hidden only when the controller has a parent, which must be a
        // MainActivity for the cast.
        PolygonParent parentActivity = controller.parent;

        if (parentActivity != null) {

            ((MainActivity) parentActivity).hideFabs();
        }
    }

    @Override
    public void onEdit(LayerHost host) {
        MainActivity activity = (MainActivity) host;
        LayerOptions selectedLayer = activity.getSelectedLayer();
        // With no selected layer nothing happens, not even hiding the map toggle.
        if (selectedLayer != null) {

            MainPresenter presenter = activity.mainPresenter;

            presenter.hideMapToggle();

            PolygonLayerController controller = presenter.polygonController;

            String layerName = selectedLayer.title;

            CreatePolygonFragment fragment = new CreatePolygonFragment();
            ExpanderManager expanderManager = controller.getExpanderManager();

            ExpanderSetupListener listener = new ExpanderSetupListener(controller,layerName);

            expanderManager.openFragmentWithCallback(fragment, listener);

            PolygonParent parentActivity = controller.parent;

            // Clears the activity's items for this layer before the controller selects it; the
            // selection runs even when there is no parent.
            if (parentActivity != null) {

                ((MainActivity) parentActivity).clearLayerItems(layerName);

            }

            controller.selectLayer(layerName);
        }

    }

    @Override
    public void onStyle(LayerHost host) {
        MainActivity activity = (MainActivity) host;
        LayerOptions selectedLayer = activity.getSelectedLayer();
        if (selectedLayer != null) {

            MainPresenter presenter = activity.mainPresenter;

            presenter.hideMapToggle();

            PolygonLayerController controller = presenter.polygonController;

            String layerName = selectedLayer.title;

            // Fully qualified because this CreatePolygonFragment, from app.createpolygon, is a
            // different class from the imported one that onEdit opens.
            app.createpolygon.CreatePolygonFragment fragment = new app.createpolygon.CreatePolygonFragment();
            ExpanderManager expanderManager = controller.getExpanderManager();

            // Like onInfo, this handler only opens the fragment; it neither clears layer items nor
            // selects the layer.
            NodeCreateExpanderListener listener = new NodeCreateExpanderListener(controller,layerName);

            expanderManager.openFragmentWithCallback(fragment, listener);
        }

    }

    @Override
    public void onInfo(LayerHost host) {

        MainActivity activity = (MainActivity) host;
        LayerOptions selectedLayer = activity.getSelectedLayer();
        if (selectedLayer != null) {

            MainPresenter presenter = activity.mainPresenter;

            presenter.hideMapToggle();

            PolygonLayerController controller = presenter.polygonController;

            String layerName = selectedLayer.title;

            ExpanderManager expanderManager = controller.getExpanderManager();
            DrawPolygonFragment fragment = new DrawPolygonFragment();

            LayerExpanderListener listener = new LayerExpanderListener(controller,layerName);

            expanderManager.openFragmentWithCallback(fragment, listener);
        }
    }

    @Override
    public int getNameRes() {
        // Returns a drawable id, as do the icon, add, remove and help getters below.
        return R.drawable.ic_layer_polygon;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_fab_polygon;
    }

    @Override
    public int getAddRes() {
        return R.drawable.ic_create_polygon_center;
    }

    @Override
    public int getRemoveRes() {
        return R.drawable.ic_gps_polygon;
    }

    @Override
    public int getHelpRes() {
        return R.drawable.ic_draw_polygon_touch;
    }
}
