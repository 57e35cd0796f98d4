/*
 * A final class with no members, so it carries no behaviour.
 */
package app.di.providers;

public final class ServiceModuleE {}
