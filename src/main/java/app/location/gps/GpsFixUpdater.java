/*
 * Pushes a fix view model onto the GPS fix icon, reaching the view through the presenter's weak
 * reference. The first pass sets the icon drawable, or hides the icon when the fix type has no
 * icon. The second pass then applies the model's errorCode as visibility, so that value decides
 * the final state. Each pass is skipped while the view is gone.
 */
package app.location.gps;

import android.view.View;
import android.widget.ImageView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.gps.error.LocationErrorResult;
import app.location.model.FixType;

public final class GpsFixUpdater {

  public final MainPresenter presenter;

  public GpsFixUpdater(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /** Shows the icon of the current fix and applies the visibility of the view model. */
  @SuppressWarnings("ConstantConditions")
  public final void updateGpsFix(LocationErrorResult gpsFixViewModel) {
    MainView view = MainPresenter.getViewReference(presenter).get();
    if (view != null) {
      FixType fix = gpsFixViewModel.error;
      Integer iconRes = fix.iconResId;
      // Assumes the view is a MainActivity; any other MainView would throw ClassCastException.
      MainActivity activity = (MainActivity) view;
      if (iconRes != null) {
        ((ImageView) activity.getViewById(R.id.gps_fix))
            .setImageDrawable(activity.getResources().getDrawable(iconRes.intValue(), null));
      } else {
        ImageView gpsFix = (ImageView) activity.getViewById(R.id.gps_fix);
        gpsFix.setVisibility(View.GONE);
        activity.onGpsFixVisibilityChanged();
      }
    }
    MainView secondView = MainPresenter.getViewReference(presenter).get();
    if (secondView != null) {
      // errorCode goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE or GONE.
      int visibility = gpsFixViewModel.errorCode;
      MainActivity activity = (MainActivity) secondView;
      ImageView gpsFix = (ImageView) activity.getViewById(R.id.gps_fix);
      gpsFix.setVisibility(visibility);
      activity.onGpsFixVisibilityChanged();
    }
  }
}
