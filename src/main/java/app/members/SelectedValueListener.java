/*
 * An interface with no methods, passed to MemberListAdapter.
 */
package app.members;

public interface SelectedValueListener {
}
