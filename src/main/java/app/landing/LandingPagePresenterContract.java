/*
 * Landing presenter contract: style hosting plus GeoPackage import requests.
 */
package app.landing;

import android.net.Uri;

import app.geopackage.load.StyleHost;

public interface LandingPagePresenterContract extends StyleHost<LandingPageView> {
    void handleLoadGeoPackageRequest(Uri uri, String path);
}
