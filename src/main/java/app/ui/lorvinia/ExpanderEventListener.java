/*
 * Adds nothing to ExpanderView; it is the type ExpanderBase.getHost returns.
 */
package app.ui.lorvinia;

public interface ExpanderEventListener extends ExpanderView {
}
