/*
 * Abstract confirm dialog for line display that also takes on the Finishable contract.
 */
package app.map.linedisplay;

import app.map.dialog.ConfirmDialog;
import app.ui.item.Finishable;

public abstract class LineDisplayFragment extends ConfirmDialog implements Finishable {

}
