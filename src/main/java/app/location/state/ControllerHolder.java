/*
 * Holds one publicly settable expander manager reference and nothing else.
 */
package app.location.state;

import app.lorvinia.controller.ExpanderManager;

public final class ControllerHolder {
    public ExpanderManager controller;

}
