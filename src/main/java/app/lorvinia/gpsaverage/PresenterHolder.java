package app.lorvinia.gpsaverage;

/**
 * Holds a presenter.
 */
public final class PresenterHolder {

    /**
     * Final, so the holder always refers to the presenter it was built with.
     */
    public final GpsAveragePresenter presenter;

    public PresenterHolder(GpsAveragePresenter presenter) {
        this.presenter = presenter;
    }

}
