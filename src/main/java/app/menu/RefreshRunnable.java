/*
 * Runnable that calls onPause on the stored MenuFragment each time it runs.
 */
package app.menu;

public final class RefreshRunnable implements Runnable {
   public final MenuFragment fragment;

   public RefreshRunnable(MenuFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      this.fragment.onPause();
   }
}
