/*
 * Shows a date column cell. bind formats a Date with DateFormats.dateOnlyFormat into the
 * column_value text view. Any other value, null included, sets an empty string instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import map.form.field.DateFormats;

public final class DateColumnHolder extends ColumnHolder {
    public DateColumnHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public void bind(Object obj) {
        // Starting from an empty string means a recycled holder never keeps the previous row's
        // date.
        String text = "";
        if (obj != null && obj instanceof Date) {
            text = DateFormats.dateOnlyFormat.format(((Date) obj).getTime());
        }
        TextView textView = rowView.findViewById(R.id.column_value);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.column_value");
        textView.setText(text);
    }
}
