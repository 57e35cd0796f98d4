/*
 * Shows a column value as plain text in the column_value view using its toString. A null value
 * sets null text, which TextView shows as empty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextColumnHolder extends ColumnHolder {
    public TextColumnHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public void bind(Object colValue) {
        TextView textView = rowView.findViewById(R.id.column_value);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.column_value");
        textView.setText(colValue != null ? colValue.toString() : null);
    }
}
