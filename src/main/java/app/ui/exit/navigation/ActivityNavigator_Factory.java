/*
 * Provider that creates a new ActivityNavigator on each get(), fills its componentHandler from the
 * supplied provider, and returns it as a raw Object.
 */
package app.ui.exit.navigation;

import app.providers.EmptyMarker;

import javax.inject.Provider;

public final class ActivityNavigator_Factory implements Provider {
    public final Provider<EmptyMarker> componentHandlerProvider;

    public ActivityNavigator_Factory(Provider<EmptyMarker> componentHandlerProvider) {
        this.componentHandlerProvider = componentHandlerProvider;
    }

    @Override
    public Object get() {
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.componentHandler = componentHandlerProvider.get();
        return navigator;
    }
}
