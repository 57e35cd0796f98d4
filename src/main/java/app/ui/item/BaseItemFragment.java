/*
 * Base fragment for item sheets using the fragment_item_sheet layout and the sheet_title text.
 * Once the view exists it gives the presenter a weak reference to this fragment and then calls
 * setupButtons. While resumed, the finish_item layout's left and right buttons close the sheet
 * through ActivityCloseClickListeners. Hiding tells the presenter's ItemActionListener the item
 * ended before hiding. The presenter must be a BaseItemPresenter.
 */
package app.ui.item;

import android.os.Bundle;
import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.ui.lorvinia.ExpanderFragmentBase;

import unnamed.ActivityCloseClickListener;

public abstract class BaseItemFragment extends ExpanderFragmentBase implements ItemView {

    /**
     * Maps view id to View, created on first lookup and cleared when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public int getContentId() { return R.string.sheet_title; }

    public abstract Finishable getPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }

    @Override
    public void clearListeners() {
        ((BaseItemPresenter) getPresenter()).listener = null;
        super.clearListeners();
    }

    @Override
    public void onHide2() {
        // onItemEnd fires before hide, and only when a listener is set.
        ItemActionListener listener = ((BaseItemPresenter) getPresenter()).listener;
        if(listener != null) {
            listener.onItemEnd();
        }
        hide();
    }

    /**
     * Returns the cached view or searches the root view and caches it. Returns null, without
     * caching, while there is no view.
     */
    public View findCachedView(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return (View)null;
            } else {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_sheet;
    }

    public abstract void setupButtons();

    /**
     * Resolved through findCachedView, so it is null when the fragment has no view.
     */
    public ItemActionsConstraintLayout getFinishItemLayout() {
        ItemActionsConstraintLayout layout = (ItemActionsConstraintLayout)this.findCachedView(R.id.finish_item);
        return layout;
    }

    /**
     * Replaces any previous listener on the presenter.
     */
    public final void setItemActionListener(ItemActionListener createItemListener) {
        ((BaseItemPresenter) this.getPresenter()).listener = createItemListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listeners that onResume sets, so the buttons are inert while paused.
        this.getFinishItemLayout().clearClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Index 0 marks the left button and 1 the right, both bound to this fragment.
        this.getFinishItemLayout().setLeftButtonClickListener((new ActivityCloseClickListener(0, this)));
        this.getFinishItemLayout().setRightButtonClickListener(new ActivityCloseClickListener(1, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseItemPresenter presenter = (BaseItemPresenter) this.getPresenter();
        // A weak reference lets the fragment be collected while the presenter lives on;
        // isViewDetached then reports true.
        presenter.view = new WeakReference<>(this);
        // Runs after super.onViewCreated because button setup looks up views that exist only from
        // here on.
        this.setupButtons();
    }

    @Override
    public void onViewCleared() {
        // Emptied so a recreated view does not return views from the destroyed hierarchy.
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }
}
