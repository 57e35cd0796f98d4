/*
 * Base of the filter rules: a fixed value, a text test and a type code.
 */
package app.ui.filter.rule;

public abstract class FilterRule<T> {

    public final T value;

    public FilterRule(T value) {
        this.value = value;
    }

    public abstract boolean matches(String text);

    public abstract int getType();
}
