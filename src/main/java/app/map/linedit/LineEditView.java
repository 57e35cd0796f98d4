/*
 * Marker contract for line edit views, adding nothing beyond DialogHost.
 */
package app.map.linedit;

import app.map.dialog.DialogHost;

public interface LineEditView extends DialogHost {

}
