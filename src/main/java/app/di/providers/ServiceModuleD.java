/*
 * An empty final class; it declares no state and no behaviour.
 */
package app.di.providers;

public final class ServiceModuleD {}
