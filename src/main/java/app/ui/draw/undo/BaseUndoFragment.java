/*
 * Dialog fragment adding an undo button and a draw/pan toggle to the item actions layout. The undo
 * button asks the presenter's MapDrawController to drop the last point and feeds the returned
 * state back so the button shows or hides. The center button alternates between starting drawing
 * and reattaching the presenter as the draw view, tracked by the presenter's undoEnabled flag. The
 * presenter must be an UndoPresenter. Views are cached by id and the cache is cleared on view
 * destruction.
 */
package app.ui.draw.undo;

import android.view.View;
import android.widget.Button;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;

import java.util.HashMap;

import app.map.GeofenceListener;
import app.map.MapDrawController;
import app.map.dialog.BaseDialogFragment;
import app.ui.draw.DrawActionListener;

public abstract class BaseUndoFragment extends BaseDialogFragment implements UndoView {

    /**
     * Maps view id to View and is created on first lookup. Because findCachedView is overridden
     * here, other lookups in this class read through this map.
     */
    public HashMap viewCache15;

    @Override
    public abstract UndoActionListener getPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache after super so the base teardown runs first.
        onViewCleared();
    }

    @Override
    public View findCachedView(int id) {
        if(viewCache15 == null) {
            viewCache15 = new HashMap();
        }
        View view = (View)viewCache15.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return (View)null;
            } else {
                view = root.findViewById(id);
                this.viewCache15.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void setupButtons() {
        ItemActionsConstraintLayout labels = this.getFinishItemLayout();
        // The right label is taken from getLayoutResId and used as a string resource id.
        labels.setThreeButtonLabels(
                R.string.cancel,
                R.string.draw_mode_pan,
                this.getLayoutResId()
        );
        ItemActionsConstraintLayout layout = this.getFinishItemLayout();
        View.OnClickListener undoListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int initialState = BaseUndoFragment.INITIAL_STATE;
                UndoPresenter undoPresenter = (UndoPresenter) BaseUndoFragment.this.getPresenter();
                GeofenceListener listener = undoPresenter.itemListener;
                // Without an item listener the tap does nothing, since there is no controller to
                // undo against.
                if (listener != null) {
                    int state = ((MapDrawController) listener).undoLastPoint();
                    // Visibility is updated before mode is stored because updateUndoVisibility
                    // compares the new state with the old mode. For example, with mode 1 and
                    // undoLastPoint returning 0, the button is hidden, then mode becomes 0.
                    undoPresenter.updateUndoVisibility(state);
                    undoPresenter.mode = state;
                }
            }
        };
        int undoButton = R.id.undo_button;
        ((Button) layout.findViewById(undoButton)).setText(R.string.undo);
        ((Button) layout.findViewById(undoButton)).setOnClickListener(undoListener);
    }


    /**
     * Stores one listener in both the presenter's listener and drawListener fields. It then calls
     * onDrawAttached with the presenter right away, so the listener has its DrawView from the
     * start. A null argument throws at that call.
     */
    public final void setDrawActionListener(DrawActionListener drawBaseItemListener) {
        UndoPresenter presenter = (UndoPresenter) this.getPresenter();
        presenter.listener = drawBaseItemListener;
        presenter.drawListener = drawBaseItemListener;
        drawBaseItemListener.onDrawAttached(presenter);
    }

    /**
     * Call only while the view exists, because the button comes from findCachedView, which returns
     * null otherwise.
     */
    public void setUndoVisible(boolean visible) {
        int visibility;
        // GONE also frees the button's layout space.
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        Button button = (Button) this.findCachedView(R.id.undo_button);
        button.setVisibility(visibility);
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
                UndoPresenter presenter = (UndoPresenter) BaseUndoFragment.this.getPresenter();
                // undoEnabled starts true. The first tap relabels the button draw, calls
                // onDrawStart and sets the flag false. The second relabels it pan, passes the
                // presenter to onDrawAttached and sets it true again.
                if (presenter.undoEnabled) {
                    // The label goes to the presenter's listener view; a null listener skips the
                    // relabel but still notifies drawActionListener.
                    UndoView undoView = presenter.getListener();
                    if (undoView != null) {
                        ((BaseUndoFragment) undoView).getFinishItemLayout().setCenterButtonText(R.string.draw_mode_draw);
                    }

                    DrawActionListener drawActionListener = presenter.drawListener;
                    if (drawActionListener != null) {
                        drawActionListener.onDrawStart();
                    }
                } else {
                    UndoView undoView = presenter.getListener();
                    if (undoView != null) {
                        ((BaseUndoFragment) undoView).getFinishItemLayout().setCenterButtonText(R.string.draw_mode_pan);
                    }

                    DrawActionListener drawActionListener = presenter.drawListener;
                    if (drawActionListener != null) {
                        drawActionListener.onDrawAttached(presenter);
                    }
                }

                // Flipped after both branches, so each tap takes the branch opposite to the
                // previous one.
                presenter.undoEnabled = !presenter.undoEnabled;
            }
        });
    }


    @Override
    public void onViewCleared() {
        // Emptied so a recreated view does not get views from the destroyed hierarchy.
        HashMap cache = this.viewCache15;
        if(cache != null) {
            cache.clear();
        }

    }
    public static final int INITIAL_STATE = 0;

    @Override
    public boolean isDraggable() {
        // Always true, so this dialog can be dragged.
        return true;
    }
}
