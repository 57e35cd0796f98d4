package app.ui.spinner;

/**
 * A listener for handling the selection of a named value from a dropdown.
 * @param <T> The raw value type. This is not the display label/title,
 *            but rather the backing value to be chosen.
 *            Depending on implementation, it may just be a {@link String}.
 */
public interface ValueSelectListener<T> {
    /**
     * DropdownSelectionListener forwards the value first, then shows it in the spinner.
     */
    void onValueSelected(T selectedValue);
}
