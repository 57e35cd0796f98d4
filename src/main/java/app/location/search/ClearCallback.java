package app.location.search;

import app.sync.Callback;

/**
 * Re-runs the value query with the last search text.
 */
public final class ClearCallback implements Callback {

    public final LocationSearchPresenterImpl model;
    
    public ClearCallback(final LocationSearchPresenterImpl model) {
        this.model = model;
    }
    
    @Override
    public final void invoke() {
        // Runs the value query again with the stored text, even if it has not changed.
        model.queryValues(model.searchText);
    }
}
