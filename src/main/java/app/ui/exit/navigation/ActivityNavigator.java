/*
 * Builds intents for the main, alternate main, landing and help activities, and starts the landing
 * and help screens from a given context. Every path first requires componentHandler, injected by
 * the factory, to be non-null and otherwise throws a NullPointerException; the marker is checked
 * but not used to build any intent.
 */
package app.ui.exit.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.providers.EmptyMarker;

import com.zenvezo.discovermobile.activities.help.HelpActivity;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;

/**
 * Builds and starts the intents for the app's activities.
 */
public final class ActivityNavigator {
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the navigator must be
     * created on a thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler();
    public EmptyMarker componentHandler;

    public final Intent getSyleMexMainIntent(Context context) {
        EmptyMarker evLauncher = componentHandler;
        // The empty branch falls through to throw null, so a missing componentHandler shows up as
        // a NullPointerException rather than a null intent.
        if (evLauncher == null) {
        } else {
            return new Intent(context, SyleMexMainActivity.class);
        }
        throw null;
    }

    public final Intent getLandingPageIntent(Context context) {
        EmptyMarker componentHandler = this.componentHandler;
        if (componentHandler == null) {
        } else {
            return new Intent(context, LandingPageActivity.class);
        }
        throw null;
    }

    public final void openLandingPage(@NonNull Context context) {
        if (context == null) {
            throw null;
        }
        Intent intent = getLandingPageIntent(context);
        context.startActivity(intent);
    }

    public final void openHelpScreen(@NonNull Context context) {
        if (context == null) {
            throw null;
        }

        EmptyMarker componentHandler = this.componentHandler;
        if (componentHandler == null) {
        } else {
            Intent intent = new Intent(context, HelpActivity.class);
            context.startActivity(intent);
            return;
        }
        throw null;
    }

    /**
     * The help menu item's entry: opens the help screen.
     */
    public final void open(@NonNull Context context) {
        // Same checks and outcome as openHelpScreen, including the null context check.
        openHelpScreen(context);
    }

    public final Intent getMainIntent(Context context) {
        EmptyMarker componentHandler = this.componentHandler;
        if (componentHandler == null) {
        } else {
            return new Intent(context, MainActivity.class);
        }
        throw null;
    }
}
