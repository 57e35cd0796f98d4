package app.landing;

import app.geopackage.load.StyleHost;

/**
 * Adds no members to StyleHost bound to LandingPageView.
 */
public interface LandingPagePresenterContract extends StyleHost<LandingPageView> {
}
