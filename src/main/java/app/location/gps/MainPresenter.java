package app.location.gps;

/**
 * The presenter of the main map screen under the name the object graph instantiates and most
 * callers use; its behaviour is all in MainPresenterImpl.
 */
public class MainPresenter extends MainPresenterImpl {
}
