package app.lorvinia.gpsaverage;

import app.ui.lorvinia.ExpanderPresenter;

/**
 * The GPS average presenter as its panel sees it.
 */
public interface ActionItemMarker extends ExpanderPresenter {

    /**
     * The user closed the panel without taking the averaged result.
     */
    void onDismiss();
}
