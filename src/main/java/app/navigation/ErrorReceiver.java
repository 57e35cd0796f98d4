package app.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;

import java.lang.ref.WeakReference;

import w1.l.c.i;

/**
 * Shows a long toast when the location controller reports an error, if the attached panel still
 * exists.
 */
public final class ErrorReceiver extends BroadcastReceiver {
    /**
     * Held strongly; the panel is reached only through the presenter's weak reference.
     */
    public final NavigationPresenter presenter;

    public ErrorReceiver(NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        i.f(context, "context");
        i.f(intent, "intent");
        intent.getStringExtra("error_msg");
        WeakReference<NavigationView> view = this.presenter.view;
        // A presenter whose attachView never ran ends in an exception here.
        if (view == null) {
            i.k("view");
            throw null;
        }
        NavigationView navigationView = view.get();
        if (navigationView != null) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(((NavigationPanel) navigationView).z(), 2131689809, 1).show();
        }
    }
}
