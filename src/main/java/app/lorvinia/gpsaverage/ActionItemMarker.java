package app.lorvinia.gpsaverage;

import app.ui.lorvinia.ExpanderPresenter;

/**
 * Adds no members; only narrows ExpanderPresenter to this package's type.
 */
public interface ActionItemMarker extends ExpanderPresenter { }
