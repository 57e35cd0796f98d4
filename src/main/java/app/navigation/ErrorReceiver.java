/*
 * Broadcast receiver that NavigationPresenter registers with its location controller while
 * navigation runs. On each broadcast it shows the location_error string as a long toast, using the
 * attached navigation panel's context. It reads the presenter's view reference, so attachView must
 * have run first, or it throws.
 */
package app.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class ErrorReceiver extends BroadcastReceiver {
    public final NavigationPresenter presenter;

    public ErrorReceiver(NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        intent.getStringExtra("error_msg");
        WeakReference<NavigationView> view = this.presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // A panel that has been collected yields null here, and the broadcast is then dropped with
        // no toast.
        NavigationView navigationView = view.get();
        if (navigationView != null) {
            Toast.makeText(((NavigationPanel) navigationView).getContext(), R.string.location_error, Toast.LENGTH_LONG).show();
        }
    }
}
