package app.geo.mobile.mvp;

/**
 * A presenter bound to one view at a time: attachView hands it the view, detachView lets it go.
 */
public interface Presenter<V> {

    void attachView(V view);

    void detachView();
}
