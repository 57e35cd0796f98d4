/*
 * Item-sheet fragment for edit-style screens, labelling its buttons cancel, pan and a subclass
 * text. While resumed, the center button switches the presenter between two draw modes by flipping
 * its showWarning flag. The presenter must be a DrawPointPresenter. Views come from a cache that
 * is cleared when the view is destroyed.
 */
package app.ui.draw.edit;

import android.view.View;

import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;

import java.util.HashMap;

import app.ui.item.BaseItemFragment;
import app.ui.draw.DrawActionListener;
import app.drawpoint.DrawPointPresenter;
import com.zenvezo.discovermobile.R;

public abstract class BaseEditStyleFragment extends BaseItemFragment implements EditStyleView {

    public abstract int getButtonText();

    public abstract int getCenterButtonTextId();

    public abstract int getTitleText();

    public abstract EditStyleFinishable getEditStylePresenter();

    /**
     * Because findCachedView is overridden here, base methods such as getFinishItemLayout also
     * read through this map rather than the base viewCache.
     */
    public HashMap viewCache13;


    @Override
    public View findCachedView(int id) {
        if(viewCache13 == null) {
            viewCache13 = new HashMap();
        }
        View view = (View)viewCache13.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return (View)null;
            } else {
                view = root.findViewById(id);
                this.viewCache13.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void setupButtons() {
        // The center button starts labelled pan, matching the label restored when the toggle
        // leaves draw mode.
        ItemActionsConstraintLayout layout = this.getFinishItemLayout();
        layout.setThreeButtonLabels(
                R.string.cancel,
                R.string.draw_mode_pan,
                this.getButtonText()
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // The center listener is removed here and recreated in onResume, so taps while paused do
        // nothing.
        this.getFinishItemLayout().setCenterButtonClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getFinishItemLayout().setCenterButtonClickListener( new View.OnClickListener() {
            @Override
            public final void onClick(@SuppressWarnings("unused") View view) {
                DrawPointPresenter presenter = (DrawPointPresenter) BaseEditStyleFragment.this.getEditStylePresenter();
                // When showWarning is true, a tap relabels the button draw and calls onDrawStart.
                // Otherwise it relabels it pan and hands the presenter to onDrawAttached. The flag
                // flips at the end, so each tap alternates the two branches.
                if (presenter.showWarning) {
                    // The label is set on the presenter's owner view, not necessarily this
                    // fragment; a null owner skips only the relabel, not the listener call.
                    EditStyleView owner = presenter.getOwner();
                    if (owner != null) {
                        ((BaseEditStyleFragment) owner).getFinishItemLayout().setCenterButtonText(R.string.draw_mode_draw);
                    }

                    DrawActionListener listener = presenter.drawPointData;
                    if (listener != null) {
                        listener.onDrawStart();
                    }
                } else {
                    EditStyleView owner = presenter.getOwner();
                    if (owner != null) {
                        ((BaseEditStyleFragment) owner).getFinishItemLayout().setCenterButtonText(R.string.draw_mode_pan);
                    }

                    DrawActionListener listener = presenter.drawPointData;
                    if (listener != null) {
                        listener.onDrawAttached(presenter);
                    }
                }

                // Flipped after both branches, so the branch taken always reflects the flag's
                // value before the tap.
                presenter.showWarning = !presenter.showWarning;
            }
        });
    }

    @Override
    public void onViewCleared() {
        HashMap cache = this.viewCache13;
        if(cache != null) {
            cache.clear();
        }
    }

    @Override
    public boolean isDraggable() {
        // Always true, so sheets built on this fragment can be dragged.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache after super so the base teardown runs first.
        onViewCleared();
    }

}
