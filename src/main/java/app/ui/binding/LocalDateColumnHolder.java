/*
 * Fills the column_value text view of a table cell from the column's value. bind is this holder's
 * only behaviour beyond the click handling set up by ColumnHolder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import map.form.field.DateFormats;

public final class LocalDateColumnHolder extends ColumnHolder {
    public LocalDateColumnHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public void bind(Object obj) {
        // Only Date values are shown, formatted with DateFormats.timeOnlyFormat; anything else, null
        // included, leaves the cell empty.
        String text = "";
        if (obj != null && obj instanceof Date) {
            text = DateFormats.timeOnlyFormat.format(((Date) obj).getTime());
        }
        // Text is set even when empty, so a recycled holder drops the previous row's value.
        TextView textView = rowView.findViewById(R.id.column_value);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.column_value");
        textView.setText(text);
    }
}
