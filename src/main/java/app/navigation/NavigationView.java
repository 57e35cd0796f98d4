/*
 * Marker type with no members; the presenter casts it to NavigationPanel.
 */
package app.navigation;

public interface NavigationView {}
