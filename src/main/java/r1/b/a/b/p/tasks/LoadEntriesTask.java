package r1.b.a.b.p.tasks;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import app.model.FieldSpec;
import app.dataentry.base.DataEntryPresenter;

/**
 * Loads stored entries for args[0], logs the open event, and builds the entry views once the
 * presenter reports itself complete.
 */
public class LoadEntriesTask extends AsyncTask<String, Void, Boolean> {
    public WeakReference<DataEntryPresenter> presenter;
    
    public LoadEntriesTask(DataEntryPresenter pres) {
        presenter = new WeakReference<>(pres);
    }
    
    @Override
    public Boolean doInBackground(String... args) {
        Boolean complete = null;
        if (presenter != null && presenter.get() != null && args.length >= 1) {
            List<FieldSpec> data = presenter.get().dataModel.cacheModule.loadAttributes(args[0]);
            DataEntryPresenter pres = presenter.get();
            pres.entries = data;
            // The flag, the completeness check and buildEntryViews all run on the background
            // thread. Only the change notification runs on the main thread.
            pres.hasValues = true;
            pres.dataModel.analyticsModule.logEvent("android_open_data_entry", null);
            complete = presenter.get().isComplete();
            if(complete){
                presenter.get().buildEntryViews();
            }
        }
        return complete;
    }
    
    @Override
    public void onPostExecute(Boolean complete) {
        if (presenter.get() != null && complete) {
            presenter.get().notifyEntriesChanged();
        }
    }
}
