/*
 * Marker interface that adds nothing to StylePresenter; PolygonStyleFragment implements it, and
 * the presenters cast their view through it.
 */
package app.map.style.defaults;

import app.style.base.StylePresenter;

public interface StyleView extends StylePresenter {
}
