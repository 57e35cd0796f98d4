/*
 * Handles point layers. Activation, style and info each open a fragment in the point controller's
 * expander with a matching listener. Edit branches on the stored "gps_average" setting. At 1 or
 * below it selects the layer directly; above 1 it either asks to confirm a pending action or
 * attaches the GPS average fragment, depending on whether the presenter is idle. Every action
 * casts the host to MainActivity and its presenter to MainPresenter, and all but activation return
 * early without a selected layer.
 */
package app.layer.type;

import android.content.SharedPreferences;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.util.Objects;

import app.models.GeometryType2;
import app.sync.ServiceContainer;
import app.settings.map.MapPreferences;
import app.geopackage.query.SharedPreferencesSettings;
import app.ui.layercontrol.LayerOptions;
import app.location.controller.LocationController;
import app.location.fragment.FragmentAttacher;
import app.map.point.DrawItemExpanderListener;
import app.map.point.ExpanderFieldListener;
import app.map.point.PointExpanderListener;
import app.map.point.PointLayerController;
import app.map.point.PointParent;
import app.lorvinia.controller.ExpanderManager;
import app.location.gps.MainPresenter;
import app.location.gps.MainPresenter2;
import app.location.gps.MainView;
import app.lorvinia.gpsaverage.PlaceholderFragment;
import app.map.edit.MapHost;
import app.point.create.CreatePointFragment;
import app.drawpoint.DrawPointFragment;
import app.editstyle.EditPointStyleFragment;
import unnamed.ConfirmDialogClickListener;
import com.zenvezo.discovermobile.R;

public class PointLayerType extends LayerTypeBase {


  @Override
  public boolean supports(GeometryType2 geometryType) {
    // Matches on the label text rather than the enum constant; a null type gives a null name, so
    // Objects.equals returns false instead of throwing.
    String geometryName = geometryType == null ? null : geometryType.label;
    return Objects.equals("POINT", geometryName);
  }

  @Override
  public void onActivate(LayerHost host) {
    MainActivity activity = (MainActivity) host;

    MainPresenter2 mainPresenter = activity.mainPresenter;
    MainPresenter presenter = (MainPresenter) mainPresenter;
    presenter.hideMapToggle();
    PointLayerController pointController = presenter.pointController;
    // The weak reference may return null; it goes to ExpanderFieldListener unchecked.
    MapHost sharedView = presenter.viewWeakReference.get();
    ExpanderManager expanderManager = pointController.getExpanderManager();
    EditPointStyleFragment fragment = new EditPointStyleFragment();
    ExpanderFieldListener listener = new ExpanderFieldListener(sharedView);
    expanderManager.openFragmentWithCallback(fragment, listener);
    PointParent parent = pointController.pointParent;
    // The FABs are hidden only when the controller has a parent, which must be a MainActivity.
    if (parent != null) ((MainActivity) parent).hideFabs();
  }

  @Override
  public void onEdit(LayerHost host) {
    LayerOptions selectedLayer = ((MainActivity) host).getSelectedLayer();
    if (selectedLayer == null) return;

    MainPresenter2 mainPresenter = ((MainActivity) host).mainPresenter;
    MainPresenter presenter = (MainPresenter) mainPresenter;

    presenter.hideMapToggle();

    ServiceContainer useCaseFactory = presenter.useCaseFactory;
    MapPreferences settingsUseCase = useCaseFactory.mapPreferences;
    // The project settings must be a SharedPreferencesSettings, or this cast throws
    // ClassCastException.
    SharedPreferencesSettings settings = (SharedPreferencesSettings) settingsUseCase.project;
    SharedPreferences preferences = settings.preferences;
    // Defaults to 1 when the key is missing, which takes the direct-selection branch below.
    int gpsAverage = preferences.getInt("gps_average", 1);
    // For example, gps_average 5 enters GPS averaging, while 1, 0 or a negative value selects the
    // layer by title. In the averaging branch the selected layer only gates entry; its title is
    // not used.
    if (gpsAverage > 1) {
      // A busy presenter triggers a confirmation dialog instead of attaching the averaging
      // fragment.
      if (!presenter.isIdle()) {
        ExpanderManager expander = presenter.sharedLorviNiaFragmentController;
        // nothing to confirm while the GPS average panel is already open
        if (!(expander.isOpen() && expander.getFragment() instanceof PlaceholderFragment)) {
          presenter.confirmPendingAction(new ConfirmDialogClickListener(15, presenter));
        }
      } else {
        // When the presenter is idle, the FABs are hidden if the view is still alive, and the
        // averaging fragment is attached either way.
        MainView view = presenter.viewWeakReference.get();
        if (view != null) ((MainActivity) view).hideFabs();

        FragmentAttacher gpsAverageController = presenter.gpsAverageController;
        gpsAverageController.attachFragment();
      }
    } else {
      LocationController pointController = presenter.pointController;
      String selectedLayerName = selectedLayer.title;
      pointController.selectLayer(selectedLayerName);
    }
  }

  @Override
  public void onStyle(LayerHost host) {
    LayerOptions selectedLayer = ((MainActivity) host).getSelectedLayer();
    if (selectedLayer == null) return;

    MainPresenter2 mainPresenter = ((MainActivity) host).mainPresenter;
    MainPresenter presenter = (MainPresenter) mainPresenter;

    presenter.hideMapToggle();
    PointLayerController pointController = presenter.pointController;
    String selectedLayerName = selectedLayer.title;

    ExpanderManager controller = pointController.getExpanderManager();
    // The style action opens CreatePointFragment with a listener bound to the controller and the
    // layer title.
    CreatePointFragment fragment = new CreatePointFragment();
    PointExpanderListener listener =
        new PointExpanderListener(pointController, selectedLayerName);
    controller.openFragmentWithCallback(fragment, listener);
  }

  @Override
  public void onInfo(LayerHost host) {
    LayerOptions selectedLayer = ((MainActivity) host).getSelectedLayer();
    if (selectedLayer == null) return;

    MainPresenter2 mainPresenter = ((MainActivity) host).mainPresenter;
    MainPresenter presenter = (MainPresenter) mainPresenter;

    presenter.hideMapToggle();
    PointLayerController pointController = presenter.pointController;
    String selectedLayerName = selectedLayer.title;

    ExpanderManager controller = pointController.getExpanderManager();
    // The info action opens DrawPointFragment with a DrawItemExpanderListener bound to the same
    // controller and title.
    DrawPointFragment fragment = new DrawPointFragment();
    DrawItemExpanderListener listener =
        new DrawItemExpanderListener(pointController, selectedLayerName);
    controller.openFragmentWithCallback(fragment, listener);

  }

  /**
   * Drawable ids for the point add, remove and help buttons.
   */
  @Override
  public int getAddRes() {
    return R.drawable.ic_create_point_center;
  }
  @Override
  public int getRemoveRes() {
    return R.drawable.ic_gps_point;
  }
  @Override
  public int getHelpRes() {
    return R.drawable.ic_draw_point_touch;
  }
  @Override
  public int getIconRes() {
    return R.drawable.ic_fab_point;
  }
  @Override
  public int getNameRes() {
    return R.drawable.ic_layer_point;
  }
  @Override
  public int getPriority() {
    // Priority 1 is the lowest number among the layer types in this package.
    return 1;
  }
}
