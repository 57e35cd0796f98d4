/*
 * Marker interface with no methods; DrawerToggle casts its instance to MainActivity.
 */
package app.ui.controls;

public interface PaddingChangeListener {
}
