/*
 * Observer that turns one-shot events from the item data entry screen into actions on the fragment
 * it was built with, and the index decides which event stream it serves. Indices 0 to 2 request
 * permissions or open the image picker or camera, using request code 1 for images, 2 for camera
 * and 3 for audio, so the fragment's permission and activity result callbacks can tell them apart.
 * Index 3 refreshes the entry list. Each case first takes the event's content and does nothing
 * when getContentIfNotHandled returns null.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment;

import java.util.Objects;

import app.events.Event;

public final class DataEntryPermissionObserver implements Observer {
    public final int index;
    public final Object owner;

    public DataEntryPermissionObserver(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object event) {
        Intent pickIntent = null;
        String[] requestCameraPermissions;
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        switch(index) {
            case 0:
                if (((Event)event).getContentIfNotHandled() != null) {
                    // getContext returns null while the fragment is not attached to a host, so in
                    // that state the event is consumed but otherwise ignored.
                    if (((ItemDataEntryFragment) owner).getContext() != null) {
                        String[] requestStoragePermissions;
                        String mediaState = Environment.getExternalStorageState();
                        // Any storage state other than MEDIA_MOUNTED leads to a request for read
                        // and write storage permissions, and only a mounted state opens the image
                        // picker directly; both paths use code 1.
                        if (!Objects.equals(mediaState, Environment.MEDIA_MOUNTED)) {
                            requestStoragePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            Fragment fragment = (ItemDataEntryFragment) owner;
                            fragment.requestPermissions(requestStoragePermissions, 1);
                        } else {
                            pickIntent = new Intent("android.intent.action.PICK");
                            pickIntent.setType("image/*");
                            ((ItemDataEntryFragment) owner).startActivityForResult(pickIntent, 1);
                        }
                    }
                }
                return;
            case 1:
                if (((Event)event).getContentIfNotHandled() != null) {
                    if (((ItemDataEntryFragment) owner).getContext() != null) {
                        // Permissions are requested only when the fragment reports them lacking
                        // and the SDK is below 30, so from SDK 30 up the capture is launched even
                        // if lacksCameraPermissions returns true.
                        if (((ItemDataEntryFragment) owner).lacksCameraPermissions() && Build.VERSION.SDK_INT < 30) {
                            requestCameraPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                            Fragment fragment = (ItemDataEntryFragment) owner;
                            fragment.requestPermissions(requestCameraPermissions, 2);
                        } else {
                            ((ItemDataEntryFragment) owner).launchCameraCapture();
                        }
                    }
                }
                return;
            case 2:
                if (((Event)event).getContentIfNotHandled() != null) {
                    if (((ItemDataEntryFragment) owner).getContext() != null) {
                        String[] requestAudioPermissions;
                        // From SDK 29 only RECORD_AUDIO is requested, and below that
                        // WRITE_EXTERNAL_STORAGE as well; this case always requests and never
                        // starts recording itself.
                        if (Build.VERSION.SDK_INT >= 29) {
                            requestAudioPermissions = new String[]{"android.permission.RECORD_AUDIO"};
                        } else {
                            requestAudioPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
                        }

                        Fragment fragment = (ItemDataEntryFragment) owner;
                        fragment.requestPermissions(requestAudioPermissions, 3);
                    }
                }
                return;
            case 3:
                if (((Event)event).getContentIfNotHandled() != null) {
                    recyclerView = (RecyclerView)((ItemDataEntryFragment) owner).findCachedViewById(R.id.item_data_entry_recycler_view);
                    adapter = recyclerView.getAdapter();
                    // A list with no adapter attached is left alone.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            default:
                // Indices outside 0 to 3 throw NullPointerException via throw null.
                throw null;
        }
    }
}
