/*
 * Declares an empty, non-final class that holds no state or behavior.
 */
package app.di.factory;

public class ModuleStub {

}
