/*
 * Presenter with no behaviour beyond the layerstyle package's StylePresenterBase, which differs
 * from app.style.base's class of the same name. GeofenceStyleFragment returns it from
 * getPresenter.
 */
package app.style.geofence;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.layerstyle.StylePresenterBase;

public final class GeofencePresenter extends StylePresenterBase implements TabStyleView {
    public GeofencePresenter() {}
}
