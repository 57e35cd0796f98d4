package app.pathdata.style;

import app.polyline.editor.EditLineStyleView;

/**
 * View of Edit path style map.
 */
public interface EditPathStyleView extends EditLineStyleView {
}
