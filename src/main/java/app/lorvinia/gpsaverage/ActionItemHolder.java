/*
 * Marker view type for the GPS average package, adding nothing to ExpanderView.
 */
package app.lorvinia.gpsaverage;

import app.ui.lorvinia.ExpanderView;

public interface ActionItemHolder extends ExpanderView { }
