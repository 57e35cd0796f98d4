/*
 * InputModel calls it with each value stored through setValue.
 */
package app.form.input;

public interface InputValueListener {
    void onValueChanged(Object value);
}
