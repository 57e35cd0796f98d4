/*
 * An empty abstract type that appears here only as the parameter type of
 * DropdownAdapter.ItemFilter's constructor.
 */
package r1.b.a.u.a.dropdown;

public abstract class DropdownFilterHost {}
