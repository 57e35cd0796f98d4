/*
 * Presenter base holding a weak reference to its item view, an integer mode starting at 0 and an
 * optional ItemActionListener. Calling finish notifies the listener of the item start, then hides
 * the view if it is still alive.
 */
package app.ui.item;

import java.lang.ref.WeakReference;

public abstract class BaseItemPresenter implements Finishable {

    public WeakReference<ItemView> view;
    public int mode = 0;
    public ItemActionListener listener;

    /**
     * True when the reference was never set or its fragment has been collected.
     */
    public boolean isViewDetached() {
        WeakReference<ItemView> reference = this.view;
        return reference == null || reference.get() == null;
    }

    @Override
    public void finish() {
        ItemActionListener listener = this.listener;
        if(listener != null) {
            listener.onItemStart();
        }
        // A detached view ends finish after the listener has been notified.
        if (this.isViewDetached()) {
            return;
        }
        ItemView itemView = this.view.get();
        ((BaseItemFragment)itemView).hide();
    }
}
