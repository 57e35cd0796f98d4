/*
 * Builds a new FieldRuleLoader on each get call and fills its three repository fields with one
 * object from each injected provider. The factory keeps no other state.
 */
package app.layer.rules;

import javax.inject.Provider;

import app.geopackage.layers.RowValueWriter;
import app.geopackage.picklist.PickListLookup;
import model.marker.Tagged;

public final class RuleProcessorFactory implements Provider {
    public final Provider<PickListLookup> dataSourceProvider;
    public final Provider<RowValueWriter> cacheProvider;
    public final Provider<Tagged> parserProvider;

    /**
     * The parameters arrive in the order Tagged, PickListLookup, RowValueWriter, which differs
     * from the field declarations, so callers must pass providers in this order.
     */
    public RuleProcessorFactory(Provider<Tagged> aVar, Provider<PickListLookup> aVar2, Provider<RowValueWriter> aVar3) {
        this.parserProvider = aVar;
        this.dataSourceProvider = aVar2;
        this.cacheProvider = aVar3;
    }

    @Override
    public Object get() {
        FieldRuleLoader fieldRuleLoader = new FieldRuleLoader();
        // The Tagged provider's result is cast to RulesRepository, so a provider yielding any
        // other Tagged type fails here with ClassCastException.
        fieldRuleLoader.rulesRepository = (app.layer.rules.repository.RulesRepository) this.parserProvider.get();
        fieldRuleLoader.pickListRepository = this.dataSourceProvider.get();
        fieldRuleLoader.layerItemRepository = this.cacheProvider.get();
        return fieldRuleLoader;
    }
}
