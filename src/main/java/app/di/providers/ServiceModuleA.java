/*
 * Declares an empty final class that holds no state or behaviour.
 */
package app.di.providers;

public final class ServiceModuleA {}
