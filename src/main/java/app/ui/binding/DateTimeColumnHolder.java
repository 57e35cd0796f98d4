/*
 * Shows a date-and-time column cell. A Date value is written into column_value through
 * DateFormats.dateTimeFormat, and a non-Date or null value leaves that view showing empty text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import map.form.field.DateFormats;

public final class DateTimeColumnHolder extends ColumnHolder {
    public DateTimeColumnHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public void bind(Object obj) {
        // Text is always reset, so a recycled holder drops the earlier row's value when the new
        // value is no Date.
        String text = "";
        if (obj != null && obj instanceof Date) {
            text = DateFormats.dateTimeFormat.format(((Date) obj).getTime());
        }
        TextView textView = rowView.findViewById(R.id.column_value);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.column_value");
        textView.setText(text);
    }
}
