package app.map.copy;

import app.ui.lorvinia.ExpanderView;

/**
 * Interface for Copy Item View
 */
public interface CopyItemView extends ExpanderView {

}
