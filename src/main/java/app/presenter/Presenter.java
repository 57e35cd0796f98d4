package app.presenter;

/**
 * A presenter that is handed its view through attachView. A presenter that reaches its view
 * another way keeps the default, which ignores the call.
 */
public interface Presenter {

    default void attachView(Object view) {
    }
}
