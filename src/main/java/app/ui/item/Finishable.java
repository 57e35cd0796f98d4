/*
 * Single-method contract for presenters that can be finished.
 */
package app.ui.item;

public interface Finishable {

    void finish();
}
