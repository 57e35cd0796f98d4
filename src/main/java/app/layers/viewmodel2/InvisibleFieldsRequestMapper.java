/*
 * Turns a LayerFilter into the paged item list for LayerSettingsViewModel's switchMap: it looks up
 * the fields with a Visible rule, builds a repository request carrying the names, those fields, 0
 * and a random number, and pushes it into the repository before returning the paged output.
 */
package app.layers.viewmodel2;

import androidx.arch.core.util.Function;

import java.util.List;
import java.util.Random;

import app.geopackage.layers.LayerItemsViewModel;
import app.geopackage.picklist.ValidationRuleReader;
import app.photo.layer.LayerItemsUseCase;
import app.layer.spi.LayerItemSpec;
import model.marker.Tagged;

public final class InvisibleFieldsRequestMapper<I, O> implements Function {
    public final LayerSettingsViewModel viewModel;

    public InvisibleFieldsRequestMapper(LayerSettingsViewModel layerSettingsViewModel) {
        this.viewModel = layerSettingsViewModel;
    }

    @Override
    public Object apply(Object o) {
        // A non-LayerFilter input fails here with ClassCastException.
        LayerFilter layerFilter = (LayerFilter) o;
        LayerItemsUseCase layerItemsUseCase = this.viewModel.useCaseFactory.getLayerItemsUseCase();
        String projectName = layerFilter.projectName;
        String layerName = layerFilter.layerName;
        LayerItemSpec layerItemsRepository = layerItemsUseCase.layerItemsRepository;
        Tagged rulesRepository = layerItemsUseCase.layerItemsCache;
        // Fields that carry a "Visible" condition rule
        String[] conditionIds = {"Visible"};
        List<String> invisibleFields = ((ValidationRuleReader) rulesRepository).getRuleFields(projectName, layerName, conditionIds);
        LayerItemsViewModel repository = (LayerItemsViewModel) layerItemsRepository;
        // The request gets a fresh random number, so two requests for the same project and layer
        // are unlikely to carry equal values.
        int nextInt = new Random().nextInt();
        app.geopackage.layers.LayerFilter request = new app.geopackage.layers.LayerFilter(projectName, layerName, invisibleFields, 0, nextInt);
        // The same request goes to the filter input first and then to the refresh input, so the
        // repository has the filter before it is asked to refresh.
        repository.filterInput.setValue(request);
        repository.refreshInput.setValue(request);
        // switchMap observes this paged LiveData until the next LayerFilter replaces it.
        return repository.pagedItems;
    }
}
