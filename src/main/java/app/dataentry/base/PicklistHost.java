/*
 * Marks the presenter side of the picklist sheet as an expander action source.
 */
package app.dataentry.base;

import app.ui.lorvinia.ExpanderActions;

public interface PicklistHost extends ExpanderActions {}
