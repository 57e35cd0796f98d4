package app.layers.viewmodel2;

import androidx.arch.core.util.Function;

import java.util.List;
import java.util.Random;

import data.items.LayerItemsRepositoryImpl;
import data.items.LayerItemsRequest;
import data.rules.RulesRepositoryImpl;
import app.photo.layer.LayerItemsUseCase;
import domain.usecase.items.repository.LayerItemsRepository;
import domain.usecase.rules.repository.RulesRepository;

/**
 * Maps each LayerFilter to the repository's pagedItems, first posting a new LayerItemsRequest
 * built from the filter and its Visible-rule fields.
 */
public final class InvisibleFieldsRequestMapper<I, O> implements Function {
    public final LayerSettingsViewModel viewModel;

    public InvisibleFieldsRequestMapper(LayerSettingsViewModel layerSettingsViewModel) {
        this.viewModel = layerSettingsViewModel;
    }

    @Override
    public Object apply(Object o) {
        LayerFilter layerFilter = (LayerFilter) o;
        LayerItemsUseCase layerItemsUseCase = this.viewModel.useCaseFactory.getLayerItemsUseCase();
        String projectName = layerFilter.projectName;
        String layerName = layerFilter.layerName;
        LayerItemsRepository layerItemsRepository = layerItemsUseCase.layerItemsRepository;
        RulesRepository rulesRepository = layerItemsUseCase.rulesRepository;
        // Fields that carry a "Visible" condition rule
        String[] conditionIds = {"Visible"};
        List<String> invisibleFields = ((RulesRepositoryImpl) rulesRepository).getRuleFields(projectName, layerName, conditionIds);
        LayerItemsRepositoryImpl repository = (LayerItemsRepositoryImpl) layerItemsRepository;
        // A fresh random int per call, so two requests for the same project and layer still differ
        // in their last argument.
        int nextInt = new Random().nextInt();
        LayerItemsRequest request = new LayerItemsRequest(projectName, layerName, invisibleFields, 0, nextInt);
        // Both LiveData receive the same request object, and setValue must run on the main thread.
        repository.itemsRequest.setValue(request);
        repository.fieldsRequest.setValue(request);
        return repository.pagedItems;
    }
}
