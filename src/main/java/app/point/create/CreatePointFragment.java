/*
 * Item screen for creating a map point. Its action bar has a cancel button and an add-point
 * button, and its CreatePointPresenter is the presenter that finishes it. Views found by id are
 * cached while the view lives, and the cache is cleared in onDestroyView.
 */
package app.point.create;

import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;

import java.util.HashMap;

import app.ui.item.BaseItemFragment;
import app.ui.item.Finishable;
import app.ui.item.ItemView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Create a point or marker on a map.
 */
public final class CreatePointFragment extends BaseItemFragment implements ItemView {

    public HashMap _$_findViewCache;

    public CreatePointPresenter mCreatePointPresenter;

    @Override
    public View findCachedView(int i) {
        View createItemView;
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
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
    public Finishable getPresenter() {
        // Throws until mCreatePointPresenter is set; the presenter is exposed only as a
        // Finishable.
        CreatePointPresenter createPointPresenter = this.mCreatePointPresenter;
        if (createPointPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCreatePointPresenter");
            throw null;
        }
        return createPointPresenter;
    }

    /**
     * Needs the view to exist: before it does, findCachedView returns null and the label call
     * throws NullPointerException.
     */
    @Override
    public void setupButtons() {
        ((ItemActionsConstraintLayout) findCachedView(R.id.finish_item)).setTwoButtonLabels(R.string.cancel, R.string.create_point_add);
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
}
