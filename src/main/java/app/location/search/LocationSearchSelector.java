/*
 * Three search inputs a request can target, each paired with its label string resource.
 */
package app.location.search;

import com.zenvezo.discovermobile.R;

public enum LocationSearchSelector {
  LAYER(R.string.layer), FIELD(R.string.field), VALUE(R.string.value);

  public int nameResId;

  LocationSearchSelector(int stringRes) {
    this.nameResId = stringRes;
  }
}
