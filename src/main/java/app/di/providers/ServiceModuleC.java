/*
 * Declares a final class with an empty body and no members.
 */
package app.di.providers;

public final class ServiceModuleC {}
