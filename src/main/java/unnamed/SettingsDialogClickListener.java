/*
 * Handles a dialog button for a SettingsActivity target. Code 0 enables the Bluetooth adapter kept
 * by BluetoothAdapterHolder, and code 1 calls disableBrineTia on the settings presenter. The
 * dialog and button index are ignored, and other codes throw NullPointerException.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

import app.bluetooth.adapter.BluetoothAdapterHolder;
import app.settings.fragment.SettingsPresenter;

import com.zenvezo.discovermobile.activities.settings.SettingsActivity;

import java.util.Objects;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public SettingsDialogClickListener(int action, Object target) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                throw null;
            } else {
                SettingsPresenter settingsPresenter = (SettingsPresenter) ((SettingsActivity) this.target).getSettingsPagePresenter();
                settingsPresenter.disableBrineTia();
            }
        } else {
            SettingsPresenter settingsPresenter = (SettingsPresenter) ((SettingsActivity) this.target).getSettingsPagePresenter();
            // A null presenter throws here, so Bluetooth is enabled only when the activity has
            // one.
            Objects.requireNonNull(settingsPresenter);
            BluetoothAdapterHolder holder = BluetoothAdapterHolder.INSTANCE;
            BluetoothAdapter it = BluetoothAdapterHolder.adapter;
            // When the holder has no adapter, the click does nothing.
            if (it != null) {
                it.enable();
            }
        }
    }
}
