/*
 * Marks the fragment side of the picklist sheet as an expander event listener.
 */
package app.dataentry.base;

import app.ui.lorvinia.ExpanderEventListener;

public interface PicklistCallback extends ExpanderEventListener {}
