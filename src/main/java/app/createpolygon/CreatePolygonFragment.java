/*
 * Supplies the shared line-edit screen with its polygon strings and its presenter, and keeps a
 * lookup cache of child views by id. The presenter field must be set from outside before the base
 * class asks for it. The view cache is emptied whenever the fragment's view is destroyed, so
 * lookups after a view is recreated search the new hierarchy.
 */
package app.createpolygon;

import android.view.View;

import java.util.HashMap;

import app.map.linedit.BaseLineEditFragment;
import app.map.linedit.LineEditContract;
import app.map.linedit.LineEditView;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class CreatePolygonFragment extends BaseLineEditFragment implements LineEditView {

    public CreatePolygonPresenter polygonPresenter;
    public HashMap viewCache;

    @Override
    public int getMessageResId() {
        return R.string.polygon_incomplete_message;
    }

    @Override
    public int getLayoutResId() {
        return R.string.polygon_save;
    }

    @Override
    public int getTitleResId() {
        return R.string.polygon_incomplete_title;
    }

    @Override
    public LineEditContract getLineEditPresenter() {
        // Reads the field once; if it was never set, the Kotlin helper throws
        // UninitializedPropertyAccessException and the throw null below is never reached.
        CreatePolygonPresenter polygonPresenter = this.polygonPresenter;
        if (polygonPresenter != null) {
            return polygonPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCreatePolygonPresenter");
        throw null;
    }

    @Override
    public View findCachedView(int i) {
        // The map is created lazily on the first lookup, keyed by the boxed int id.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        // A missing id is stored as null, so get returns null again and the search repeats on each
        // later call.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onViewCleared() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the parent's teardown so views from the destroyed hierarchy
        // are not handed out once a new view exists.
        super.onDestroyView();
        onViewCleared();
    }
}
