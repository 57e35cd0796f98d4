/*
 * Dialog fragment for creating a line: a thin subclass of the shared line edit fragment that
 * supplies its presenter, three string resources and a per-view lookup cache. The base fragment
 * reaches the presenter only through getLineEditPresenter, so mCreateLinePresenter must be
 * assigned before the buttons are set up or pressed. The cache maps view ids to views and is
 * emptied in onDestroyView.
 */
package app.map.createline;

import android.view.View;

import java.util.HashMap;

import app.map.linedit.BaseLineEditFragment;
import app.map.linedit.LineEditContract;
import app.map.linedit.LineEditView;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class CreateLineFragment extends BaseLineEditFragment implements LineEditView {

    /**
     * Must be assigned before getLineEditPresenter is first called, because that getter throws
     * while this is still null.
     */
    public CreateLinePresenter mCreateLinePresenter;

    public HashMap findViewCache;

    @Override
    public View findCachedView(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        // A missing entry and an id with no matching view both read as null here, so either case
        // falls through to a fresh lookup.
        View view = (View) this.findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public LineEditContract getLineEditPresenter() {
        CreateLinePresenter presenter = this.mCreateLinePresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCreateLinePresenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        // The base fragment passes this as the label of the third finish button.
        return R.string.line_save;
    }

    @Override
    public int getTitleResId() {
        return R.string.save_line;
    }

    @Override
    public int getMessageResId() {
        return R.string.line_incomplete_message;
    }

    @Override
    public void onViewCleared() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown so a later view hierarchy never gets views cached
        // from the destroyed one.
        onViewCleared();
    }
}
