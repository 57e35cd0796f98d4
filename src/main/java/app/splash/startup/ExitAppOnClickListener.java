/*
 * Click handler that finishes the splash activity and then kills the app's own process, so the app
 * ends outright rather than returning to an earlier screen.
 */
package app.splash.startup;

import android.content.DialogInterface;

import com.zenvezo.discovermobile.activities.splash.SplashActivity;

public final class ExitAppOnClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface arg2, int arg3) {
        SplashActivity activity = this.activity;
        int i = SplashActivity.INITIAL_STATE;
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public ExitAppOnClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
