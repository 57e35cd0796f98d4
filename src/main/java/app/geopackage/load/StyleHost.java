/*
 * A presenter type bound to a landing page view. The click listeners cast it to
 * LandingPagePresenter.
 */
package app.geopackage.load;

import app.landing.LandingPageView;
import app.mvp.Presenter;

public interface StyleHost<T extends LandingPageView> extends Presenter<T> {
}
