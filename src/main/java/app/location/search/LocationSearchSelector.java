package app.location.search;

/**
 * Search step an input serves, each with its label resource.
 */
public enum LocationSearchSelector {
  LAYER(2131689790), FIELD(2131689708), VALUE(2131690033);

  public int nameResId;

  LocationSearchSelector(int stringRes) {
    this.nameResId = stringRes;
  }
}
