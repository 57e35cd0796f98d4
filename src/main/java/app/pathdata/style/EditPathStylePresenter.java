package app.pathdata.style;

import app.polyline.editor.EditLineStylePresenter;

/**
 * Presenter of edit path style map.
 */
public interface EditPathStylePresenter extends EditLineStylePresenter {
}
