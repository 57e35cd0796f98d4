/*
 * Shows a long toast with the no_provider string whenever its broadcast arrives, using the
 * application context of the location handler's activity.
 */
package app.location.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenvezo.discovermobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderToastReceiver extends BroadcastReceiver {
    public final LocationController controller;

    public ProviderToastReceiver(LocationController locationController) {
        this.controller = locationController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Throws UninitializedPropertyAccessException if the controller's location handler or that
        // handler's activity is unset when the broadcast arrives.
        Activity activity = controller.getLocationHandler().activity2;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Toast.makeText(activity.getApplicationContext(), R.string.no_provider, Toast.LENGTH_LONG).show();
    }
}
