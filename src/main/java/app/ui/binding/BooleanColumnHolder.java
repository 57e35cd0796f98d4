package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanColumnHolder extends ColumnHolder {
    public BooleanColumnHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public void bind(Object colValue) {
        // A null or empty value shows as unchecked; a value that comes as text checks the box only
        // when it reads "true", as the form's check box does.
        boolean b2 = colValue instanceof Boolean ? (Boolean) colValue : Boolean.parseBoolean(String.valueOf(colValue));
        CheckBox checkBox = rowView.findViewById(R.id.column_value);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "view.column_value");
        // Visibility is set on every bind, so a recycled row always shows the checkbox.
        checkBox.setVisibility(View.VISIBLE);
        checkBox = rowView.findViewById(R.id.column_value);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "view.column_value");
        checkBox.setChecked(b2);
    }
}
