/*
 * Restarts the app's entry flow: it clears the map state, finishes the current activity and opens
 * the landing page from the activity's navigator.
 */
package app.location.gps;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.ui.exit.navigation.ActivityNavigator;

public final class RestartActivityRunnable implements Runnable {
   public final MainActivity activity;

   @Override
   public final void run() {
      MainActivity activity = this.activity;
      String tag = MainActivity.TAG;
      activity.resetMapState();
      // finish only schedules destruction, so the activity can still launch the next one below.
      this.activity.finish();
      MainActivity current = this.activity;
      ActivityNavigator navigator = current.activityNavigation;
      // If the navigator was never injected, this throws after finish has already been called, and
      // the activity closes without a replacement.
      if (navigator == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityNavigation");
         throw null;
      }

      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(current, "context");
      current.startActivity(navigator.getLandingPageIntent(current));
   }

   public RestartActivityRunnable(MainActivity activity) {
      this.activity = activity;
   }

}
