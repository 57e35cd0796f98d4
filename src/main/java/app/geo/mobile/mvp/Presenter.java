package app.geo.mobile.mvp;

/**
 * A presenter bound to one view at a time: attachView hands it the view, detachView lets it go.
 * The view arrives untyped; V names the view type the presenter expects and casts to.
 */
public interface Presenter<V> {

    void attachView(Object view);

    void detachView();
}
