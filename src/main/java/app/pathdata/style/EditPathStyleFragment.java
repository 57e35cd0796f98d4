/*
 * Screen for editing a path's style. It serves as its own MapView and hands out its
 * EditPathStylePresenter as the map presenter. getPresenter throws until editPathStylePresenter is
 * set. Views found by id are cached per view, and the cache is emptied in onDestroyView.
 */
package app.pathdata.style;

import android.view.View;

import java.util.HashMap;

import app.map.edit.MapPresenterListener;
import app.map.edit.MapView;
import app.polyline.editor.PolylineEditFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment for editing the style of paths.
 */
public final class EditPathStyleFragment extends PolylineEditFragment implements EditPathStyleView {

    public EditPathStylePresenter editPathStylePresenter;

    public HashMap _$_findViewCache;

    @Override
    public View findCachedView(int i) {
        View createItemView;
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // Returns a cached view at once. Otherwise it returns null, caching nothing, when no view
        // exists; an id that is not found is looked up again on each call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            createItemView = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), createItemView);
        } else {
            createItemView = view;
        }
        return createItemView;
    }

    @Override
    public MapPresenterListener getMapPresenter() {
        // Goes through getPresenter, so it throws until the presenter is set.
        return getPresenter();
    }

    @Override
    public EditPathStylePresenter getPresenter() {
        EditPathStylePresenter presenter = this.editPathStylePresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editPathStylePresenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public void onViewCleared() {
        HashMap map = this._$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops views of the destroyed layout.
        onViewCleared();
    }

    @Override
    public MapView getMapView() {
        return this;
    }
}
