/*
 * Bridges a sync completion callback to the presenter: each invoke reloads suggestions from the
 * presenter's searchText as it stands at call time, not at construction.
 */
package app.location.search;

import app.sync.Callback;

/**
 * Loads suggested values, given the last search text.
 */
public final class RefreshCallback implements Callback {

    public final LocationSearchPresenterImpl model;
    
    public RefreshCallback(final LocationSearchPresenterImpl model) {
        this.model = model;
    }
    
    @Override
    public final void invoke() {
        model.loadSuggestions(model.searchText);
    }
}
