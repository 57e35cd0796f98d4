/*
 * Provider that builds a fresh ParameterQuery on every get() call. Both fields are filled from
 * their own providers at that moment rather than in the constructor.
 */
package app.data.query;

import javax.inject.Provider;

import app.sync.SyncController;

public final class ParameterQueryFactory implements Provider {
    public final Provider<ResultSource> sourceProvider;
    public final Provider<SyncController> repoProvider;

    public ParameterQueryFactory(Provider<ResultSource> sourceProvider, Provider<SyncController> repoProvider) {
        this.sourceProvider = sourceProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        ParameterQuery menuItem = new ParameterQuery(); // new instance
        menuItem.source = sourceProvider.get(); // set fields
        menuItem.repo = repoProvider.get();
        return menuItem; // return what provider should supply
    }
}
