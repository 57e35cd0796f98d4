/*
 * Presenter contract for line-style editing, adding nothing to the map presenter listener.
 */
package app.polyline.editor;

import app.map.edit.MapPresenterListener;

public interface EditLineStylePresenter extends MapPresenterListener {
}
