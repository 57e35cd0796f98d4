/*
 * Empty interface; tab style presenters attach to objects of this type.
 */
package app.lorvinia.style.tabs;

public interface TabStyleHost {
}
