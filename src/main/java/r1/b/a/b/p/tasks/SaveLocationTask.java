/*
 * Saves the presenter's item with the given locations and filled items, creating it when there is
 * no serverId and updating it otherwise, then finishes the entry on the main thread. A negative id
 * marks failure and shows a toast. Even then, the callbacks still run, the layer is shown, the
 * sheet hides and the host's subscription is disposed.
 */
package r1.b.a.b.p.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import app.map.NamedLayerId;
import app.ui.lorvinia.ExpandableSheetFragment;
import app.dataentry.base.DataEntryPresenter;
import app.dataentry.base.PicklistFragment;
import app.map.itemactions.ItemActionsCallbacks;

public class SaveLocationTask extends AsyncTask<LatLng, Void, Long> {
	public WeakReference<DataEntryPresenter> presenter;
	
	public SaveLocationTask(DataEntryPresenter presenter) {
		this.presenter = new WeakReference<>(presenter);
	}
	
	@Override
	public Long doInBackground(LatLng... locations) {
		// Stays -1 when the presenter is gone or itemKey is empty. With an empty key, for example,
		// onPostExecute shows the failure toast and passes NamedLayerId(-1, "") to onItemSelected.
		Long result = -1L;
		if (presenter.get() != null && !TextUtils.isEmpty(presenter.get().itemKey)) {
			if (presenter.get().serverId == null) {
				result = presenter.get().createItem(Arrays.asList(locations), presenter.get().itemKey,
						presenter.get().collectFilledItems());
			} else {
				result = presenter.get().updateItem(Arrays.asList(locations),presenter.get().serverId,
                    presenter.get().itemKey, presenter.get().collectFilledItems());
			}
		}
		return result;
	}
	
	@Override
	public void onPostExecute(Long id) {
		if (presenter.get() != null && id != null) {
			DataEntryPresenter pres = presenter.get();
			Object selectedItem = presenter.get().item;
			// A negative id means the item could not be saved
			if (id < 0L && !pres.isDetached()) {
				PicklistFragment fragment = (PicklistFragment) pres.getHost();
				Context context = fragment.requireContext();
				Toast.makeText(context.getApplicationContext(), com.zenvezo.discovermobile.R.string.save_failed_message, Toast.LENGTH_LONG).show();
			}
			long savedId = id;
			ItemActionsCallbacks callbacks = pres.taskController;
			if (callbacks != null) {
				callbacks.onItemSelected(selectedItem, new NamedLayerId(savedId, pres.itemKey));
			}
			String itemKey = pres.itemKey;
			ItemActionsCallbacks finishCallbacks = pres.taskController;
			if (finishCallbacks != null) {
				finishCallbacks.showLayer(itemKey);
			}
			// Only an attached host is hidden, but the host's subscription is disposed either way.
			if (!pres.isDetached()) {
				((ExpandableSheetFragment) pres.getHost()).hide();
			}
			((PicklistFragment) pres.getHost()).subscription.dispose();
		}
	}
}
