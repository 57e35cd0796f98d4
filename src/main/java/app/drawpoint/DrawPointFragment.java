/*
 * Gives the shared style-editing screen the point-drawing presenter and the string ids for its
 * title, save button and centre text, and caches child views by id. Both presenter getters return
 * the same object, seen once as a Finishable and once as an EditStyleFinishable, so one field
 * serves both roles. That field is set from outside and must be set before either getter is
 * called, or the call throws.
 */
package app.drawpoint;

import android.view.View;

import java.util.HashMap;

import app.ui.draw.edit.BaseEditStyleFragment;
import app.ui.draw.edit.EditStyleFinishable;
import app.ui.draw.edit.EditStyleView;
import app.ui.item.Finishable;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public class DrawPointFragment extends BaseEditStyleFragment implements EditStyleView {

    public DrawPointPresenter drawPointPresenter;
    public HashMap viewCache;


    @Override
    public Finishable getPresenter() {
        // If drawPointPresenter was never set, the Kotlin helper throws and the following throw
        // null is never reached.
        DrawPointPresenter drawPointPresenter = this.drawPointPresenter;
        if (drawPointPresenter != null) {
            return drawPointPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("drawPointPresenter");
        throw null;
    }

    @Override
    public EditStyleFinishable getEditStylePresenter() {
        // Same object and same failure rule as getPresenter, returned under the style-editing
        // interface.
        DrawPointPresenter drawPointPresenter = this.drawPointPresenter;
        if (drawPointPresenter != null) {
            return drawPointPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("drawPointPresenter");
        throw null;
    }

    @Override
    public int getTitleText() {
        return R.string.draw_point_missing_title;
    }

    @Override
    public int getButtonText() {
        return R.string.draw_point_save;
    }

    @Override
    public int getCenterButtonTextId() {
        return R.string.draw_point_missing_message;
    }

    @Override
    public View findCachedView(int i) {
        // The map is created lazily, so a fragment that never looks up a view holds no cache.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            // With no view created yet, or after it was destroyed, this returns null and caches
            // nothing.
            if (rootView == null) {
                return null;
            }
            // A missing id stores null, which makes the next call search again.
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
        // The parent teardown runs first, then the cache is cleared so a recreated view never
        // receives views from the old one.
        super.onDestroyView();
        onViewCleared();
    }
}
