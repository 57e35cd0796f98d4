/*
 * View model for layer settings that merges the project name and the shared layer selection into
 * one LayerFilter stream, from which it derives the paged layer items and the invisible field
 * list.
 */
package app.layers.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.events.Event;
import app.events.LayerSelectionLiveData;
import app.usecase.UseCaseHolder;
import app.layer.item.LayerItem;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

public final class LayerSettingsViewModel extends ViewModel {
    public final MediatorLiveData<LayerFilter> layerFilter = new MediatorLiveData<>();
    public final LiveData<PagedList<LayerItem>> layerItems;
    public final LiveData<String> projectName;
    public final LiveData<Event<Boolean>> booleanEvent;
    public final LayerSelectionLiveData selectedLayer;
    public final MutableLiveData<Event<Boolean>> mutableBooleanEvent;
    public final LiveData<List<String>> invisibleFields;
    public final UseCaseHolder useCaseFactory;

    public LayerSettingsViewModel(UseCaseHolder useCaseHolder) {
        this.useCaseFactory = useCaseHolder;
        LiveData<String> projectNameData = useCaseHolder.getSettingsUseCase().getProjectNameLiveData();
        this.projectName = projectNameData;
        this.selectedLayer = LayerSelectionLiveData.INSTANCE;
        // Kept mutable only inside the class; booleanEvent exposes the same object read-only.
        this.mutableBooleanEvent = new MutableLiveData<>();
        this.booleanEvent = this.mutableBooleanEvent;
        // switchMap applies the mapper only while layerItems has an active observer, so the
        // repository request is sent when the screen watches it.
        LiveData items = Transformations.switchMap(this.layerFilter, new InvisibleFieldsRequestMapper<>(this));
        this.layerItems = items;
        // A second switchMap on the same filter stream, with its own mapper, feeds
        // invisibleFields.
        LiveData fields = Transformations.switchMap(this.layerFilter, new InvisibleFieldsMapper<>(this));
        this.invisibleFields = fields;
        // Each source fires its observer on change, and the observers build the LayerFilter values
        // that drive both switchMaps above.
        this.layerFilter.addSource(projectNameData, new ProjectNameObserver(this));
        // The shared singleton is a source, so a layer chosen anywhere in the app updates this
        // filter.
        this.layerFilter.addSource(this.selectedLayer, new LayerNameObserver(this));
    }
}
