/*
 * An interface with no methods. MemberPickerState casts its view to it.
 */
package app.members;

public interface SelectionCallback {
}
