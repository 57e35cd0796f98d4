package app.layers.viewmodel2;

import androidx.arch.core.util.Function;

import java.util.List;

import data.items.LayerItemsRepositoryImpl;
import data.rules.RulesRepositoryImpl;
import app.photo.layer.LayerItemsUseCase;
import domain.usecase.items.repository.LayerItemsRepository;
import domain.usecase.rules.repository.RulesRepository;

/**
 * Maps each LayerFilter from the view model's switchMap to the repository's invisibleFields
 * LiveData for that filter's project and layer.
 */
public final class InvisibleFieldsMapper<I, O> implements Function {
    public final LayerSettingsViewModel viewModel;

    public InvisibleFieldsMapper(LayerSettingsViewModel layerSettingsViewModel) {
        this.viewModel = layerSettingsViewModel;
    }

    @Override
    public Object apply(Object o) {
        // Assumes switchMap only passes LayerFilter values; any other input throws
        // ClassCastException here.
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
        return repository.invisibleFields;
    }
}
