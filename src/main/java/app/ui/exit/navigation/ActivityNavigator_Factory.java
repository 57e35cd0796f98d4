package app.ui.exit.navigation;

import app.providers.EmptyMarker;

import v1.a.a;

public final class ActivityNavigator_Factory implements a {
    public final a<EmptyMarker> componentHandlerProvider;

    public ActivityNavigator_Factory(a<EmptyMarker> componentHandlerProvider) {
        this.componentHandlerProvider = componentHandlerProvider;
    }

    @Override
    public Object get() {
        ActivityNavigator navigator = new ActivityNavigator();
        // Each get() returns a new navigator, with componentHandler set before it is handed out.
        navigator.componentHandler = componentHandlerProvider.get();
        return navigator;
    }
}
