package app.lorvinia.controller;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * The screen that shows the expander panels ExpanderManager opens; FabVisibilityUpdater casts
 * every host to MainActivity before use.
 */
public interface ActivityHost {

    void replacePanel(Fragment panel, String tag);

    void removeFragment(Fragment fragment);

    void showErrorDialog(int messageId, DialogInterface.OnClickListener positiveListener);

    /**
     * Left offset, in pixels, that panels which cannot be dragged take as padding.
     */
    int getToggleState();
}
