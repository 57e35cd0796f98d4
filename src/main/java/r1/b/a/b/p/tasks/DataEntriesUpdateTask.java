/*
 * Feeds a GpsGsaValues reading into the marker properties of a MarkerDataPresenter through
 * ProgressiveUpdateTask. The presenter is held weakly, so the running task does not keep it alive.
 */
package r1.b.a.b.p.tasks;

import java.lang.ref.WeakReference;
import java.util.List;

import app.constraints.ValueBinding;
import app.constraints.binding.DelegatingBinding;
import app.form.input.InputModel;
import app.location.model.GpsGsaValues;
import app.dataentry.base.DataEntryPresenter;
import app.map.util.MarkerDataPresenter;

public final class DataEntriesUpdateTask extends ProgressiveUpdateTask<GpsGsaValues> {
    public final WeakReference<MarkerDataPresenter> presenter;
    
    public DataEntriesUpdateTask(MarkerDataPresenter dataEntriesPresenter) {
        super();
        presenter = new WeakReference<>(dataEntriesPresenter);
    }
    
    @Override
    public DataEntryPresenter<?> getPresenter() {
		return presenter.get();
	}
    
    @Override
    public List<InputModel> getInputModels() {
        MarkerDataPresenter dataEntriesPresenter = presenter.get();
        // Null once the presenter is collected; the base task then iterates an empty list.
        return dataEntriesPresenter != null ? dataEntriesPresenter.markerProperties : null;
    }
    
    @Override
    public void updateModel(InputModel inputModel, ValueBinding model, GpsGsaValues values) {
        // Only DelegatingBinding rules change, and only their value field; the input model itself
        // is not set here, unlike in PresenterUpdateTask.
        if (model instanceof DelegatingBinding) {
            DelegatingBinding binding = (DelegatingBinding) model;
            binding.value = binding.extractLabel(values);
        }
    }
}
