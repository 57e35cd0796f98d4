package app.discover.mobile.dataentry.di.module;

/**
 * Module of the item data entry fragment injector. It keeps no state: the injector builds the view
 * model itself and only checks that a module was given.
 */
public final class ItemDataEntryModule {
}
