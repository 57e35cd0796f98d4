package app.layers.viewmodel;

import app.geopackage.tables.EditableStatusRepository;
import app.layer.factory.ProjectCarrier;

import w1.l.c.i;

public final class ProjectLayersTransform<I, O> implements o1.c.a.c.a {
    public final LayerSummaryViewModel viewModel;

    @Override
    public Object apply(Object o) {
        String projectName = (String) o;
        ProjectCarrier projectCarrier = viewModel.useCaseFactory.layersUseCase;
        if (projectCarrier == null) {
            i.k("layersUseCase");
            throw null;
        }
        i.b(projectName, "it");
        i.f(projectName, "projectName");
        EditableStatusRepository repository = projectCarrier.layersRepository;
        if (repository == null) {
            i.k("layersRepository");
            throw null;
        }
        // The name goes to the repository before its layers LiveData is returned.
        repository.projectNameLiveData.j(projectName);
        return repository.layersLiveData;
    }

    public ProjectLayersTransform(LayerSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
