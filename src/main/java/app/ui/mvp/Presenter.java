package app.ui.mvp;

/**
 * A presenter bound to one view of type V: attach hands it the view, detach lets it go.
 */
public interface Presenter<V> {

    void attach(V view);

    void detach();
}
