package app.mobile.core.sylemex.di.module;

/**
 * Module of the demo project dialog injector. It keeps no state: the injector builds the view
 * model itself and only checks that a module was given.
 */
public final class DemoProjectDialogFragmentModule {
}
