/*
 * Presenter that holds its RouteView weakly and formats distances through the unitFormatter of its
 * ServiceContainer, passing a MultiTask callback built with this presenter.
 */
package app.map.route;

import android.location.Location;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.presenter.Presenter;
import app.sync.Callback;
import app.sync.ServiceContainer;
import unnamed.MultiTask;

import kotlin.jvm.internal.Intrinsics;

public final class RoutePresenter implements Presenter {

    public final ArrayList<io.reactivex.rxjava3.disposables.Disposable> history = new ArrayList<>();
    public Callback formatter = new MultiTask(9, this);
    public float maxSpeed;
    public float minSpeed;
    public ServiceContainer userCaseFactory;
    public float speed;

    public Location location;

    public WeakReference<RouteView> view;

    /**
     * userCaseFactory must be assigned before this call; while it is null the call throws
     * UninitializedPropertyAccessException.
     */
    public final String formatDistance(float dist) {
        ServiceContainer factory = this.userCaseFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userCaseFactory");
            throw null;
        } else {
            return factory.unitFormatter.formatDistance(dist, this.formatter);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until attachView has run.
     */
    public final WeakReference<RouteView> getView() {
        WeakReference<RouteView> view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return view;
    }

    @Override
    public void attachView(Object view) {
        // The weak reference lets the view be collected while the presenter lives; any argument
        // that is not a RouteView fails the cast.
        this.view = new WeakReference<>((RouteView) view);
    }
}
