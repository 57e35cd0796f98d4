/*
 * Base for tasks that apply one value to the rules of chosen input models off the main thread and
 * then refresh each changed row. Subclasses supply the presenter, the models and the per-rule
 * update. After each model, the task publishes that model's position in the presenter's
 * entryWrappers, and the main thread redraws that row in the host PicklistFragment if the
 * presenter is still attached.
 */
package r1.b.a.b.p.tasks;

import android.os.AsyncTask;

import java.util.Collections;
import java.util.List;

import app.constraints.ValueBinding;
import app.form.input.InputModel;
import app.dataentry.base.DataEntryPresenter;
import app.dataentry.base.PicklistFragment;

public abstract class ProgressiveUpdateTask<T> extends AsyncTask<T, Integer, Void> {
    
    @Override
    public Void doInBackground(T[] values) {
        if (getPresenter() != null) {
            List<InputModel> entryListModels = getInputModels();
            if(entryListModels==null) entryListModels = Collections.emptyList();
            DataEntryPresenter presenter = getPresenter();
            // Throws if the weakly held presenter was collected after the first check.
            if (presenter == null) {
                throw new NullPointerException();
            }
            List<InputModel> entryWrappers = presenter.entryWrappers;
            for (InputModel inputModel : entryListModels) {
                // indexOf gives -1 for a model absent from entryWrappers, and that -1 is still
                // published.
                int index = entryWrappers.indexOf(inputModel);
                for (ValueBinding<Object> model : inputModel.rules) {
                    // Only values[0] is used; any further values passed to execute are ignored.
                    updateModel(inputModel, model, values[0]);
                }
                publishProgress(index);
            }
        }
        return null;
    }
    
    public abstract List<InputModel> getInputModels();
    public abstract void updateModel(InputModel inputModel, ValueBinding<?> model, T values);
    public abstract DataEntryPresenter<?> getPresenter();
    
    @Override
    public void onProgressUpdate(Integer[] index) {
        Number number = index[0];
        if (number != null) {
            int indexPos = number.intValue();
            DataEntryPresenter<?> presenter = getPresenter();
            if (presenter != null && !presenter.isDetached()) {
                ((PicklistFragment) presenter.getHost()).refreshItemAt(indexPos);
            }
        }
    }
}
