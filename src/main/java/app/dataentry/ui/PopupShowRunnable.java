/*
 * Runnable that shows the fragment's actionsPresenter popup. It acts only when the popup exists,
 * is not already showing, and its root view has a window token; in every other case run() does
 * nothing.
 */
package app.dataentry.ui;

import android.graphics.drawable.ColorDrawable;

import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment;

import app.dataentry.common.DataEntryPopupWindow;

/**
 * Shows the fragment's popup window once its root view is attached to a window
 */

public final class PopupShowRunnable implements Runnable {
    public final ItemDataEntryFragment fragment;

    public PopupShowRunnable(ItemDataEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DataEntryPopupWindow actionsPresenter = this.fragment.actionsPresenter;
        if (actionsPresenter != null) {
            DataEntryPopupWindow popup = actionsPresenter;
            if (!popup.isShowing()) {
                // A popup cannot be shown against a view that has no window token. An unattached
                // root view therefore makes this run a no-op, and nothing here retries.
                if (popup.getRootView().getWindowToken() != null) {
                    // Color int 0 is fully transparent, so the popup gets a transparent
                    // background.
                    popup.setBackgroundDrawable(new ColorDrawable(0));
                    popup.showAtLocation(popup.getRootView(), 0, 0, 0);
                }
            }
        }
    }
}
