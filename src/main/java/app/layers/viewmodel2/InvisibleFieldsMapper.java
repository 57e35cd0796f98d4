/*
 * Maps a LayerFilter to a LiveData for LayerSettingsViewModel's switchMap; it reads the filter's
 * project and layer names and asks the cached rule reader which fields carry a Visible rule.
 */
package app.layers.viewmodel2;

import androidx.arch.core.util.Function;

import java.util.List;

import app.geopackage.layers.LayerItemsViewModel;
import app.geopackage.picklist.ValidationRuleReader;
import app.photo.layer.LayerItemsUseCase;
import app.layer.spi.LayerItemSpec;
import model.marker.Tagged;

public final class InvisibleFieldsMapper<I, O> implements Function {
    public final LayerSettingsViewModel viewModel;

    public InvisibleFieldsMapper(LayerSettingsViewModel layerSettingsViewModel) {
        this.viewModel = layerSettingsViewModel;
    }

    @Override
    public Object apply(Object o) {
        // The input must be a LayerFilter; any other type throws ClassCastException.
        LayerFilter layerFilter = (LayerFilter) o;
        LayerItemsUseCase layerItemsUseCase = this.viewModel.useCaseFactory.getLayerItemsUseCase();
        String projectName = layerFilter.projectName;
        String layerName = layerFilter.layerName;
        LayerItemSpec layerItemsRepository = layerItemsUseCase.layerItemsRepository;
        Tagged rulesRepository = layerItemsUseCase.layerItemsCache;
        // Fields that carry a "Visible" condition rule
        String[] conditionIds = {"Visible"};
        // The cache and the repository are cast to their concrete types, which the use case must
        // supply.
        List<String> invisibleFields = ((ValidationRuleReader) rulesRepository).getRuleFields(projectName, layerName, conditionIds);
        LayerItemsViewModel repository = (LayerItemsViewModel) layerItemsRepository;
        // The LiveData handed back is the repository's itemCount, which switchMap then follows
        // until the next filter arrives.
        return repository.itemCount;
    }
}
