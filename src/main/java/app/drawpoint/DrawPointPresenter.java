/*
 * Tracks a draw mode and, when asked to finish, either finishes through the item presenter base
 * or, while mode is below 1, shows an alert built from the owning fragment's title and message
 * strings. A mode of 0, for example, shows the alert and keeps the screen open; after
 * setDrawState(1) the next finish goes through the base class. The owner is read from the base
 * class's view reference and must be a BaseEditStyleFragment.
 */
package app.drawpoint;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.map.GeofenceListener;
import app.ui.draw.DrawActionListener;
import app.ui.draw.DrawView;
import app.ui.draw.edit.EditStyleFinishable;
import app.ui.draw.edit.BaseEditStyleFragment;
import app.ui.draw.edit.EditStyleView;
import app.ui.item.BaseItemPresenter;
import app.ui.item.ItemView;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class DrawPointPresenter extends BaseItemPresenter implements EditStyleFinishable, DrawView {

    public DrawActionListener drawPointData;

    public boolean showWarning = true;

    public EditStyleView getOwner() {
        // The held view reference may return null; showExitWarning treats a null owner as an
        // error.
        return (EditStyleView) view.get();
    }

    @Override
    public void setDrawState(int drawState) {
        this.mode = drawState;
    }

    @Override
    public void setDrawListener(GeofenceListener mMapGeofenceListener) {
        // Only rejects a null listener with an exception; the listener itself is not stored.
        Intrinsics.checkParameterIsNotNull(mMapGeofenceListener, "listener");
    }

    public final void showExitWarning() {
        // A detached view skips the dialog without any error.
        if (!isViewDetached()) {
            EditStyleView owner = getOwner();
            if (owner != null) {
                // The cast requires the owner to be a BaseEditStyleFragment, whose text getters
                // supply the dialog's title and message.
                BaseEditStyleFragment editFragment = (BaseEditStyleFragment) owner;
                if (editFragment.getContext() != null) {
                    Context context = editFragment.getContext();
                    if (context != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PlanyardDialog_Alert);
                        builder.setTitle(editFragment.getTitleText());
                        builder.setMessage(editFragment.getCenterButtonTextId());
                        // A null click listener means OK only dismisses the dialog.
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.create().show();
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A fragment with no context returns quietly without showing anything.
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }


    @Override
    public void finish() {
        // Nothing drawn yet: show the hint dialog instead of finishing
        if (this.mode < 1) {
            showExitWarning();
        } else {
            super.finish();
        }
    }
}
