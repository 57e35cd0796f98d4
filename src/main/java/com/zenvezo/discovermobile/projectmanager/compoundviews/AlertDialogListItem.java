/*
 * Shows a dialog row whose checked state is drawn only by setChecked, the one method that applies
 * the icon and the padding; toggle flips the state through it. Both padding sizes come from
 * dimension resources while the view is built.
 */
package com.zenvezo.discovermobile.projectmanager.compoundviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvezo.discovermobile.projectmanager.R;

/**
 * A checkable list item in an alert dialog that shows a folder icon when checked.
 */
public class AlertDialogListItem extends AppCompatTextView implements Checkable {

    /**
     * Starts false without a call to setChecked, so the padding stays as the layout set it until
     * the first setChecked or toggle.
     */
    public boolean checked = false;

    public int itemPadding = getResources().getDimensionPixelSize(R.dimen.alert_dialog_item_padding);
    public int smallItemPadding;

    public AlertDialogListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Serves as both the gap between icon and text and the start padding while checked.
        smallItemPadding = getResources().getDimensionPixelSize(R.dimen.alert_dialog_item_small_padding);
        setCompoundDrawablePadding(smallItemPadding);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_opened_folder, 0, 0, 0);
            setPadding(smallItemPadding, 0, itemPadding, 0);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setPadding(itemPadding, 0, itemPadding, 0);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
