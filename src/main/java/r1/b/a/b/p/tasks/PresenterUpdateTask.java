/*
 * Applies a StructureValues snapshot to the presenter's flagged entries through
 * ProgressiveUpdateTask, holding the presenter weakly.
 */
package r1.b.a.b.p.tasks;

import java.lang.ref.WeakReference;
import java.util.List;

import app.constraints.ValueBinding;
import app.constraints.binding.TextValueBinding;
import app.form.input.InputModel;
import app.tools.StructureValues;
import app.dataentry.base.DataEntryPresenter;

public final class PresenterUpdateTask extends ProgressiveUpdateTask<StructureValues> {
    
    public WeakReference<DataEntryPresenter<?>> presenter;
    
    public PresenterUpdateTask(DataEntryPresenter<?> dataEntriesPresenter) {
        super();
        presenter = new WeakReference<>(dataEntriesPresenter);
    }
    
    @Override
    public DataEntryPresenter<?> getPresenter() {
        return presenter.get();
    }
    
    @Override
    public List<InputModel> getInputModels() {
        DataEntryPresenter dataEntriesPresenter = presenter.get();
        // Only flaggedEntries are updated. This is null after the presenter is collected, which
        // the base task treats as an empty list.
        return dataEntriesPresenter != null ? dataEntriesPresenter.flaggedEntries : null;
    }
    
    @Override
    public void updateModel(InputModel inputModel, ValueBinding model, StructureValues values) {
        // For a TextValueBinding rule, extractHour's result is stored on the binding and the same
        // value is set on the input model; other rule types are left unchanged.
        if (model instanceof TextValueBinding) {
            TextValueBinding binding = (TextValueBinding) model;
            inputModel.setValue(binding.value = binding.extractHour(values));
        }
    }
}
