/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.di.factory;

public final class EmptyModuleStub {

}
