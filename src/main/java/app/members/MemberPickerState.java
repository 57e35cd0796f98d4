/*
 * Presenter for member picking that keeps its view in a WeakReference.
 */
package app.members;

import java.lang.ref.WeakReference;

import app.geo.projection.ProjectionService;
import app.mvp.Presenter;
import app.sync.ServiceContainer;

public final class MemberPickerState implements Presenter {
    public WeakReference<SelectionCallback> viewWeakReference;
    public ProjectionService coordinateProjection;
    public ServiceContainer dataManager;

    @Override
    public void attachView(Object view) {
        // The view must implement SelectionCallback, or the cast throws ClassCastException.
        viewWeakReference = new WeakReference<>((SelectionCallback) view);
    }

    @Override
    public void detachView() {
        // After detaching, the field is null, so later uses must check it first.
        viewWeakReference = null;
    }
}
