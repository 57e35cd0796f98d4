package app.ui.spinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;

import java.util.List;

import app.constraints.DropdownTouchListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * A dropdown spinner implemented via a {@link NullableAutocompleteTextView}.
 * @param <T> The raw value type. This is <i>not</i> the title type, but rather
 *            the backing value type represented by each list item (e.g. a {@link String}).
 */
public abstract class DropdownSpinnerLayout<T> extends LinearLayout {
    /**
     * Null until setValues is called.
     */
    public SelectableArrayAdapter<T> adapter;

    public DropdownSpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Inflates into this layout; findView relies on these child views existing.
        inflate(getContext(), R.layout.dropdown_spinner_layout, this);
    }

    /**
     * Sets and displays the backing raw values to choose from. The given listener
     * is invoked when the user selects one of them.
     * @param items A non-null list of each backing raw value.
     * @param onValueSelectListener The listener for handling the user selection of
     *                              a raw value from the dropdown.
     */
    public final void setValues(List<? extends T> items, ValueSelectListener<T> onValueSelectListener) {
        Intrinsics.checkNotNullParameter(items, "values");
        Intrinsics.checkNotNullParameter(onValueSelectListener, "onValueSelectListener");
        // Text width of the spinner, used as the minimum width of the dropdown items.
        int width = findView(R.id.symbol_spinner).getWidth() - findView(R.id.symbol_spinner).getPaddingLeft() - findView(R.id.symbol_spinner).getPaddingRight();
        // Needs a laid-out view, since getWidth() is 0 before layout. Example: width 400, padding
        // 16 each side and a 24-wide right drawable give 344.
        for (int i = 0, length = ((NullableAutocompleteTextView) findView(R.id.symbol_spinner)).getCompoundDrawables().length; i < length; i++) {
            // Indices 0 and 2 are the left and right drawables; top and bottom take no horizontal
            // space.
            if ((i == 0 || i == 2) && ((NullableAutocompleteTextView) findView(R.id.symbol_spinner)).getCompoundDrawables()[i] != null) {
                // Decrement width by width of compound drawable.
                Drawable drawable = ((NullableAutocompleteTextView) findView(R.id.symbol_spinner)).getCompoundDrawables()[i];
                Intrinsics.checkExpressionValueIsNotNull(drawable, "symbol_spinner.compoundDrawables[i]");
                width -= drawable.getIntrinsicWidth();
            }
        }
        // Selections pass through DropdownSelectionListener, which also updates the shown text and
        // closes the dropdown.
        adapter = createAdapter(getContext(), items, width,
            new DropdownSelectionListener<T>(this, onValueSelectListener));

        findView(R.id.symbol_spinner).setOnTouchListener(
            new DropdownTouchListener((NullableAutocompleteTextView) findView(R.id.symbol_spinner), true));

        // Attach the adapter to the spinner.
        ((NullableAutocompleteTextView) findView(R.id.symbol_spinner)).setAdapter(adapter);
        ((NullableAutocompleteTextView) findView(R.id.symbol_spinner)).setThreshold(0);
    }

    /**
     * Shows the associated textual name of the given value in the spinner.
     * @param item The raw value to display.
     */
    public final void showValue(T item) {
        ((NullableAutocompleteTextView) findView(R.id.symbol_spinner)).setText(toLabel(item));
    }

    /**
     * Sets the label text for the dropdown element. (Replaces the label
     * of an internal {@link TextView}.)
     * @param resId The resource identifier of the new text.
     */
    public final void setDropdownName(int resId) {
        // Requires a TextView with id name_text_view in the inflated layout.
        TextView textView = (TextView) findView(R.id.name_text_view);
        textView.setText(resId);
    }

    /* Overridden methods. */


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner spinner and name label follow the container's enabled state.
        NullableAutocompleteTextView symbolSpinner = (NullableAutocompleteTextView) findView(R.id.symbol_spinner);
        Intrinsics.checkExpressionValueIsNotNull(symbolSpinner, "symbol_spinner");
        symbolSpinner.setEnabled(enabled);
        int spinnerIcon;
        // The call below replaces all four compound drawables with a single right icon, whose
        // width setValues subtracts from item width.
        if (enabled) {
            spinnerIcon = R.drawable.ic_dropdown_arrow;
        } else {
            spinnerIcon = R.drawable.ic_dropdown_arrow_disabled;
        }
        ((NullableAutocompleteTextView)findView(R.id.symbol_spinner))
            .setCompoundDrawablesWithIntrinsicBounds(0, 0,  spinnerIcon, 0);

        TextView nameTextView = (TextView) findView(R.id.name_text_view);
        Intrinsics.checkExpressionValueIsNotNull(nameTextView, "name_text_view");
        nameTextView.setEnabled(enabled);
    }

    /* Abstract methods. */

    public abstract SelectableArrayAdapter<T> createAdapter(Context context, List<? extends T> data, int width, ValueSelectListener<T> listener);
    /**
     * Maps a raw value to the text shown in the spinner after selection.
     */
    public abstract String toLabel(T value);
    /**
     * Must return views from the layout inflated in the constructor; callers cast symbol_spinner
     * to NullableAutocompleteTextView.
     */
    public abstract View findView(int viewId);
}
