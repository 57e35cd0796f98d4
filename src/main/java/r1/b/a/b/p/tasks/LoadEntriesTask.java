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
            // A new item's fields are the table's columns, without values (a layer with no rows yet
            // has no last row, and a field repeats the last row's value only under a RepeatValue
            // rule); a stored item's fields come with the last row's, its own values load apart.
            List<FieldSpec> data = presenter.get().isNewItem() ? presenter.get().dataModel.fieldTypeResolver.getFieldTypes(args[0])
                    : presenter.get().dataModel.structureFieldReader.loadAttributes(args[0]);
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
