/*
 * Presenter contract typed to LocationSearchView; it adds no methods of its own.
 */
package app.location.search;

import app.mvp.Presenter;

public interface LocationSearchContract extends Presenter<LocationSearchView> {
}
