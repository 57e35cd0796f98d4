/*
 * Loads field specs for the given id and layer in the background and seeds the presenter's values
 * with each field's default. It then marks the presenter a new record and builds the entry views
 * if the presenter reports itself complete. The UI is notified afterwards on the main thread.
 */
package r1.b.a.b.p.tasks;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import app.model.FieldSpec;
import app.dataentry.base.DataEntryPresenter;

public class LoadAttributesTask extends AsyncTask<String, Void, Boolean> {
    public WeakReference<DataEntryPresenter> presenter;
    
    public LoadAttributesTask(DataEntryPresenter pres) {
        presenter = new WeakReference<>(pres);
    }
    
    @Override
    public Boolean doInBackground(String... args) {
        Boolean complete = null;
        // Expects the id as a decimal string in args[0] and the layer in args[1]. With fewer args
        // or no presenter, nothing loads and null is returned.
        if (presenter.get() != null && args.length >= 2) {
            Long id = Long.valueOf(args[0]);
            String layer = args[1];
            List<FieldSpec> data = presenter.get().createEntryManager().loadFields(id, layer);
            DataEntryPresenter pres = presenter.get();
            for (FieldSpec field : data) {
	            pres.values.put(field.name, field.defaultValue);
            }
            pres.isNewRecord = true;
            complete = presenter.get().isComplete();
            if(complete){
                presenter.get().buildEntryViews();
            }
        }
        return complete;
    }
    
    @Override
    public void onPostExecute(Boolean complete) {
      if(presenter.get() != null && complete){
          presenter.get().notifyEntriesChanged();
      }
    }
}
