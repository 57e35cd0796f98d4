/*
 * Marker type for the splash view; the presenter casts each instance to SplashActivity.
 */
package app.splash.startup;

public interface SplashView { }
