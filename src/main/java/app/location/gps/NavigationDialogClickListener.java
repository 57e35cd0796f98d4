/*
 * Dialog listener that places a navigation element on the map for a stored layer element key. It
 * then navigates to the returned position, or shows a short toast if the fragment reports that the
 * element cannot be placed.
 */
package app.location.gps;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.map.drawn.LayerElementKey;
import com.zenvezo.discovermobile.R;

@SuppressWarnings("ConstantConditions")
public final class NavigationDialogClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;
  public final LayerElementKey navigationElement;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    MapFragment fragment = this.activity.mMapFragment;
    LayerElementKey element = this.navigationElement;
    // The fragment receives the element's id and layer name and returns the placed coordinates.
    // The button index is not checked, so every button takes this path.
    LatLng latLng = fragment.addNavigationElement(element.id, element.layerName);
    // -1/-1 means the element could not be placed on the map
    if (latLng.latitude == -1.0D && latLng.longitude == -1.0D) {
      Toast.makeText(activity.getApplicationContext(), R.string.cannot_find_item_location, Toast.LENGTH_SHORT).show();
      return;
    }

    // Runs only when placement succeeded; the -1/-1 pair is not passed on.
    this.activity.navigateToLocation(latLng);
  }

  public NavigationDialogClickListener(MainActivity activity, LayerElementKey navigationElement) {
    this.activity = activity;
    this.navigationElement = navigationElement;
  }
}
