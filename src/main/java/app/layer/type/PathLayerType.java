/*
 * Handles path layers, which offer activation only. Activation hides the map toggle and opens the
 * path style editor through the path controller's tracker. It attaches a PathSheetAttacher built
 * from the current map view, which may be null, and then hides the FABs if the controller has a
 * view.
 */
package app.layer.type;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.models.GeometryType2;
import app.path.created.PathLineActionHost;
import app.path.created.PathSheetAttacher;
import app.path.created.PathTrackingState;
import app.lorvinia.controller.ExpanderManager;
import app.location.gps.MainPresenter;
import app.location.gps.MainPresenter2;
import app.map.edit.MapHost;
import app.pathdata.style.EditPathStyleFragment;
import com.zenvezo.discovermobile.R;

public class PathLayerType extends LayerTypeHandler {

  @Override
  public boolean supports(GeometryType2 geometryType) {
    return geometryType == GeometryType2.PATH;
  }

  @Override
  public void onActivate(LayerHost host) {
    // The host must be a MainActivity and its presenter a MainPresenter, or these casts throw.
    MainActivity activity = (MainActivity) host;
    MainPresenter2 mainPresenter = activity.mainPresenter;
    MainPresenter presenter = (MainPresenter) mainPresenter;
    presenter.hideMapToggle();

    PathTrackingState pathController = presenter.pathController;
    MapHost sharedView = presenter.viewWeakReference.get();
    // This expander is the controller's pathTracker field, not a getExpanderManager call as in the
    // line and point types.
    ExpanderManager fragmentController = pathController.pathTracker;
    EditPathStyleFragment fragment = new EditPathStyleFragment();
    PathSheetAttacher attacher = new PathSheetAttacher(sharedView);
    fragmentController.openFragmentWithCallback(fragment, attacher);
    // The FABs are hidden through the controller's view, cast to MainActivity, and only when that
    // view is set.
    PathLineActionHost actionHost = pathController.view;
    if (actionHost != null) {
      ((MainActivity) actionHost).hideFabs();
    }
  }

  @Override
  public int getIconRes() {
    // Reuses the line FAB icon.
    return R.drawable.ic_fab_line;
  }

  @Override
  public int getNameRes() {
    return R.drawable.ic_layer_path;
  }
  @Override
  public int getPriority() {
    return 2;
  }
}
