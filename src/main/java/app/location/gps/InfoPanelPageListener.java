/*
 * Keeps the info panel title in step with the selected ViewPager2 page: page 0 shows the GPS
 * position, page 1 the map center and page 2 the accuracy. Any other position leaves the title
 * unchanged.
 */
package app.location.gps;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

public final class InfoPanelPageListener extends ViewPager2.OnPageChangeCallback {
  public final MainActivity activity;

  @Override
  public void onPageSelected(int position) {
    // The checks are separate ifs, but the positions exclude each other, so at most one title is
    // written per call.
    if (position == 0) {
      TextView title = (TextView) this.activity.getViewById(R.id.info_panel_title);
      title.setText(this.activity.getString(R.string.gps_position));
    }

    if (position == 1) {
      TextView title = (TextView) this.activity.getViewById(R.id.info_panel_title);
      title.setText(this.activity.getString(R.string.map_center));
    }

    if (position == 2) {
      TextView title = (TextView) this.activity.getViewById(R.id.info_panel_title);
      title.setText(this.activity.getString(R.string.accuracy));
    }

  }

  public InfoPanelPageListener(MainActivity activity) {
    super();
    this.activity = activity;
  }
}
