/*
 * Looks up field definitions for the key in args[0] on a background thread and stores them on the
 * presenter together with a by-name index, then sets hasStructure. If the presenter then reports
 * itself complete, the views are built here and the change is announced on the main thread.
 */
package r1.b.a.b.p.tasks;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import app.dataentry.base.DataEntryPresenter;

public class LoadFeaturesTask extends AsyncTask<String, Void, Boolean> {
    public WeakReference<DataEntryPresenter> presenter;
    
    public LoadFeaturesTask(DataEntryPresenter pres) {
        presenter = new WeakReference<>(pres);
    }
    
    @Override
    public Boolean doInBackground(String... args) {
        Boolean complete = null;
        if (presenter.get() != null && args.length >= 1) {
            List definitions = presenter.get().lookupDefinitions(args[0]);
            DataEntryPresenter pres = presenter.get();
            pres.definitions = definitions;
            pres.definitionsByName = pres.indexDefinitionsByName(definitions);
            pres.hasStructure = true;
            complete = presenter.get().isComplete();
            if(complete){
                presenter.get().buildEntryViews();
            }
        }
        return complete;
    }
    
    @Override
    public void onPostExecute(Boolean complete) {
      // Reads the weak reference once, so the presenter cannot vanish between the check and the
      // call.
      DataEntryPresenter pres = presenter.get();
      if(pres!=null && complete){
          pres.notifyEntriesChanged();
      }
    }
}
