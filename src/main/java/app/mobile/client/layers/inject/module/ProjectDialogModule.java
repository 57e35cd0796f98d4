package app.mobile.client.layers.inject.module;

/**
 * Module of the project dialog injector. It keeps no state: the injector builds the view model
 * itself and only checks that a module was given.
 */
public final class ProjectDialogModule {
}
