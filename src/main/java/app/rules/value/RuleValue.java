/*
 * Base holder for a typed rule value kept in a public mutable field. Subclasses define getValue.
 */
package app.rules.value;

public abstract class RuleValue<T> {
    public T value;

    public RuleValue(T t) {
        this.value = t;
    }

    public abstract Object getValue();
}
