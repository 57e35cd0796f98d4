/*
 * Exposes one shared ProviderFactory through a static field for ExpanderManager creation.
 */
package app.lorvinia.controller;

public abstract class ViewModelHolder {
    public static final ProviderFactory factory = new ProviderFactory();
}
