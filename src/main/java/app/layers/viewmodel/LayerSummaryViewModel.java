/*
 * Exposes the project name from the settings use case and a list of layer summaries that follows
 * it: each time the project-name LiveData emits, the list is derived again through
 * ProjectLayersTransform.
 */
package app.layers.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.layer.model.LayerInfo;
import app.usecase.UseCaseHolder;

public final class LayerSummaryViewModel extends ViewModel {
    public final LiveData<List<LayerInfo>> _layerSummaries;
    public LiveData<String> currentProject;
    public LiveData<String> selectedProject;
    public final UseCaseHolder useCaseFactory;

    public LayerSummaryViewModel(UseCaseHolder useCaseFactory) {
        Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
        // selectedProject and currentProject start as the same LiveData instance.
        LiveData<String> liveData = useCaseFactory.getSettingsUseCase().getProjectNameLiveData();
        this.selectedProject = liveData;
        this.currentProject = liveData;
        // The switchMap binds to the LiveData held at this moment, so reassigning currentProject
        // later does not change what _layerSummaries follows.
        LiveData<List<LayerInfo>> switchMap = Transformations.switchMap(this.currentProject, new ProjectLayersTransform(this));
        Intrinsics.checkExpressionValueIsNotNull(switchMap, "Transformations.switchMa…ayerSummaryList(it)\n    }");
        this._layerSummaries = switchMap;
    }
}
