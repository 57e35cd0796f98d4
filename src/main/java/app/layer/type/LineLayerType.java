/*
 * Handles line layers. Each action casts the host to MainActivity, takes its MainPresenter and
 * hides the map toggle. It then opens a fragment in the line controller's expander with a
 * listener, and edit, style and info bind that listener to the selected layer's title. Edit, style
 * and info return early when no layer is selected. Activation also hides the FABs, and edit also
 * clears the activity's items for the layer.
 */
package app.layer.type;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.models.GeometryType2;
import app.ui.layercontrol.LayerOptions;
import app.location.controller.ExpanderLocationListener;
import app.location.map.ActivityRef;
import app.location.map.LayerFragmentListener;
import app.location.map.ListenerAdapter;
import app.location.map.MapLayerController;
import app.location.map.UnsavedLayerListener;
import app.lorvinia.controller.ExpanderManager;
import app.location.gps.MainPresenter;
import app.location.gps.MainPresenter2;
import app.map.createline.CreateLineFragment;
import app.map.drawitem.DetailFragment;
import app.polyline.editor.PolylineEditFragment;
import app.map.edit.MapHost;
import com.zenvezo.discovermobile.R;

public class LineLayerType extends LayerTypeBase {

  @Override
  public boolean supports(GeometryType2 geometryType) {
    return geometryType == GeometryType2.LINE;
  }

  @Override
  public void onActivate(LayerHost host) {
    // The host must be a MainActivity and its mainPresenter a MainPresenter, or these casts throw
    // ClassCastException; every action in this class relies on the same casts.
    MainActivity activity = (MainActivity) host;

    MainPresenter2 mainPresenter = activity.mainPresenter;
    MainPresenter presenter = (MainPresenter) mainPresenter;
    presenter.hideMapToggle();

    MapLayerController lineController = presenter.lineController;
    // The weak reference yields null once the view has been collected; the result goes to
    // ListenerAdapter unchecked.
    MapHost sharedView = presenter.viewWeakReference.get();
    ExpanderManager expanderManager = lineController.getExpanderManager();
    PolylineEditFragment fragment = new PolylineEditFragment();
    ListenerAdapter callback = new ListenerAdapter(sharedView);
    expanderManager.openFragmentWithCallback(fragment, callback);

    // The FABs are hidden after the editor opens, and only when the controller holds an activity
    // reference.
    ActivityRef sharedActivityInterface = lineController.activity;
    if (sharedActivityInterface != null) {
      ((MainActivity) sharedActivityInterface).hideFabs();
    }
  }

  @Override
  public void onEdit(LayerHost host) {
    LayerOptions selectedLayer = ((MainActivity) host).getSelectedLayer();
    // With no selected layer the method returns before hiding the map toggle or opening anything.
    if (selectedLayer == null) return;

    MainPresenter2 mainPresenter = ((MainActivity) host).mainPresenter;
    MainPresenter presenter = (MainPresenter) mainPresenter;
    presenter.hideMapToggle();
    MapLayerController lineController = presenter.lineController;
    String layerName1 = selectedLayer.title;

    // Fully qualified because the imported CreateLineFragment from another package is the one
    // onStyle uses.
    app.map.createline2.CreateLineFragment lineFragment = new app.map.createline2.CreateLineFragment();
    ExpanderManager expanderManager = lineController.getExpanderManager();
    ExpanderLocationListener listener =
        new ExpanderLocationListener(lineController, layerName1);
    expanderManager.openFragmentWithCallback(lineFragment, listener);

    ActivityRef sharedActivityInterface = lineController.activity;
    // After the editor opens, the activity clears the items for this layer title, and only then
    // does the controller select the layer by the same title.
    if (sharedActivityInterface != null) {
      ((MainActivity) sharedActivityInterface)
          .clearLayerItems(layerName1);
    }

    lineController.selectLayer(layerName1);
  }

  @Override
  public void onStyle(LayerHost host) {
    LayerOptions selectedLayer = ((MainActivity) host).getSelectedLayer();
    if (selectedLayer == null) return;

    MainPresenter2 mainPresenter = ((MainActivity) host).mainPresenter;
    MainPresenter presenter = (MainPresenter) mainPresenter;
    presenter.hideMapToggle();
    MapLayerController lineController = presenter.lineController;

    String selectedLayerName = selectedLayer.title;

    ExpanderManager manager = lineController.getExpanderManager();
    // Unlike onEdit, styling opens the imported CreateLineFragment with an UnsavedLayerListener
    // bound to the layer title.
    CreateLineFragment fragment = new CreateLineFragment();
    UnsavedLayerListener listener =
        new UnsavedLayerListener(lineController, selectedLayerName);
    manager.openFragmentWithCallback(fragment, listener);
  }

  @Override
  public void onInfo(LayerHost host) {
    LayerOptions selectedLayer = ((MainActivity) host).getSelectedLayer();
    if (selectedLayer == null) return;

    MainPresenter2 mainPresenter = ((MainActivity) host).mainPresenter;
    MainPresenter presenter = (MainPresenter) mainPresenter;
    presenter.hideMapToggle();

    MapLayerController lineController = presenter.lineController;
    String selectedLayerName = selectedLayer.title;

    ExpanderManager manager = lineController.getExpanderManager();
    // The detail fragment's listener is bound to the line controller and the selected layer's
    // title.
    DetailFragment fragment = new DetailFragment();
    LayerFragmentListener listener =
        new LayerFragmentListener(lineController, selectedLayerName);
    manager.openFragmentWithCallback(fragment, listener);
  }

  /**
   * The add, remove and help getters, like getIconRes and getNameRes below, return drawable ids.
   */
  @Override
  public int getAddRes() {
    return R.drawable.ic_create_line_center;
  }
  @Override
  public int getRemoveRes() {
    return R.drawable.ic_gps_line;
  }
  @Override
  public int getHelpRes() {
    return R.drawable.ic_draw_line_touch;
  }
  @Override
  public int getIconRes() {
    return R.drawable.ic_fab_line;
  }
  @Override
  public int getNameRes() {
    return R.drawable.ic_layer_line;
  }
  /**
   * PathLayerType also returns 2; nothing in this class decides how equal priorities are ordered.
   */
  @Override
  public int getPriority() {
    return 2;
  }
}
