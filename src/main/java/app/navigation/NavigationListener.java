/*
 * Marker type with no members; the presenter casts it to PathDrawListener.
 */
package app.navigation;

public interface NavigationListener {}
