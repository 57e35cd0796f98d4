/*
 * Holds one mutable ExpanderManager reference in its public layer field.
 */
package app.map.copy;

import app.lorvinia.controller.ExpanderManager;

public final class ItemHolder {
    public ExpanderManager layer;
}
