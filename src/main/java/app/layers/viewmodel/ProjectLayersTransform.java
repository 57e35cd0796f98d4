/*
 * Maps a project name to the layers repository's editableStatus data, for use wherever a
 * name-to-data Function is expected. apply posts the name to the repository's tableNameTrigger and
 * returns editableStatus. The returned data then follows whatever the repository produces for that
 * table name. The use case and its repository must both be assigned, or apply throws.
 */
package app.layers.viewmodel;

import app.geopackage.tables.EditableStatusRepository;
import app.layer.factory.ProjectCarrier;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectLayersTransform<I, O> implements androidx.arch.core.util.Function {
    public final LayerSummaryViewModel viewModel;

    @Override
    public Object apply(Object o) {
        String projectName = (String) o;
        ProjectCarrier projectCarrier = viewModel.useCaseFactory.mediaUseCase;
        if (projectCarrier == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layersUseCase");
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(projectName, "it");
        Intrinsics.checkParameterIsNotNull(projectName, "projectName");
        EditableStatusRepository repository = projectCarrier.project;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layersRepository");
            throw null;
        }
        // The name is posted rather than set, so the trigger change is queued and can arrive after
        // apply has returned.
        repository.tableNameTrigger.postValue(projectName);
        return repository.editableStatus;
    }

    public ProjectLayersTransform(LayerSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
