/*
 * String list adapter that greys out rows by a parallel flag array. getView lets ArrayAdapter
 * build or reuse the row, then colors it black when enabledPositions[position] is true and light
 * grey otherwise. Only rows that are AlertDialogListItem are tinted, and only the text color
 * depends on the flags.
 */
package app.storage.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvezo.discovermobile.projectmanager.R;
import com.zenvezo.discovermobile.projectmanager.compoundviews.AlertDialogListItem;

import kotlin.jvm.internal.Intrinsics;

public final class DisabledItemAdapter extends ArrayAdapter<String> {

    public DisabledItemAdapter(Context context, int textViewResourceId, String[] strings, Boolean[] enabledPositions) {
        super(context, textViewResourceId, strings);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(strings, "strings");
        Intrinsics.checkParameterIsNotNull(enabledPositions, "enabledPositions");
        this.enabledPositions = enabledPositions;
    }

    public final Boolean[] enabledPositions;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = super.getView(position, convertView, parent);
        Intrinsics.checkExpressionValueIsNotNull(view, "super.getView(position, convertView, parent)");
        if (view instanceof AlertDialogListItem) {
            AlertDialogListItem item = (AlertDialogListItem)view;
            TextView tv = item;
            // Both branches set a color, so a recycled row never keeps the previous row's tint.
            // The array must be at least as long as strings and hold no null entries, else
            // indexing or unboxing throws.
            if (this.enabledPositions[position]) {
                item.setTextColor(tv.getContext().getResources().getColor(R.color.black, null));
            } else {
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.light_grey, null));
            }
        }

        return view;
    }
}
