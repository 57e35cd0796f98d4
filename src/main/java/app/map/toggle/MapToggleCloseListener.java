/*
 * When the map toggle panel is dismissed, shows it again through the controller and re-attaches
 * the controller's close listener to it.
 */
package app.map.toggle;

import app.ui.lorvinia.ExpanderFragmentBase;

public final class MapToggleCloseListener implements ExpanderFragmentBase.DismissListener {
    public final MapToggleController controller;

    public MapToggleCloseListener(MapToggleController controller) {
        this.controller = controller;
    }

    @Override
    public void onDismissed() {
        controller.showMapToggle();
        controller.setCloseListener();
    }
}
