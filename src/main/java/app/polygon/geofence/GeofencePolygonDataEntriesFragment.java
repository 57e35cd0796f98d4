/*
 * Geofence variant of the polygon entries fragment that uses its own presenter field and its own
 * view cache. As a result, getPresenter, isReadOnly and view lookups ignore the base class fields
 * that serve the same purpose. The base onResume skips its copy-button setup for this class, so no
 * copy button is wired here.
 */
package app.polygon.geofence;

import android.view.View;

import app.dataentry.base.PicklistHost;
import app.polygon.entries.PolygonDataEntriesFragment;
import app.polygon.entries.PolygonDataEntriesPresenter;
import app.ui.lorvinia.ExpanderActions;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GeofencePolygonDataEntriesFragment extends PolygonDataEntriesFragment implements GeofencePolygonDataEntriesView {

    /**
     * Must be set before getPresenter or either presenter adapter is used, or they throw.
     */
    public GeofencePolygonDataEntriesPresenter geofencePresenter;
    /**
     * Hides the base class cache; findCachedView and onViewCleared are overridden as well, so only
     * this map is ever used.
     */
    public HashMap viewCache;

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childAt = (View) this.viewCache.get(Integer.valueOf(i));
        if (childAt == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            childAt = view.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), childAt);
        }
        return childAt;
    }

    @Override
    public ExpanderActions getPresenter2() {
        return getPresenter();
    }

    public PicklistHost getPresenterView() {
        return getPresenter();
    }

    /**
     * Reads geofencePresenter, because the base presenter field is not what this class's
     * getPresenter returns.
     */
    @Override
    public boolean isReadOnly() {
        return this.geofencePresenter != null;
    }

    @Override
    public PolygonDataEntriesPresenter getPresenter() {
        GeofencePolygonDataEntriesPresenter geofencePolygonDataEntriesPresenter = this.geofencePresenter;
        if (geofencePolygonDataEntriesPresenter != null) {
            return geofencePolygonDataEntriesPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("geofencePolygonDataEntriesPresenter");
        throw null;
    }

    @Override
    public void onViewCleared() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * super.onDestroyView already reaches this class's onViewCleared through overriding, so the
     * second call only clears an empty map.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }
}
