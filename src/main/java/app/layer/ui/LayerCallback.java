/*
 * Presenter contract for views of type ManagerView.
 */
package app.layer.ui;

import app.geo.mobile.mvp.Presenter;

public interface LayerCallback extends Presenter<ManagerView> {
}
