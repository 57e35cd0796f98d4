/*
 * Declares an empty final class with no members or state.
 */
package app.di.factory;

public final class ProxyModule {

}
