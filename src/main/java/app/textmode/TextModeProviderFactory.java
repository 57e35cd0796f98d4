/*
 * Wraps the repository provider to build a new TextModeProvider on each get call.
 */
package app.textmode;

import javax.inject.Provider;

import map.layer.marker.Sortable;

public final class TextModeProviderFactory implements Provider {
    public final Provider<Sortable> repositoryProvider;

    public TextModeProviderFactory(final Provider<Sortable> repositoryProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The repository is fetched anew on every call rather than cached by the factory.
        final Sortable repository = this.repositoryProvider.get();
        return new TextModeProvider(repository);
    }
}
