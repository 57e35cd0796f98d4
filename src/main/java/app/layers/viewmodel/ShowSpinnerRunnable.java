/*
 * Removes the given loading spinner fragment from the main activity in its own transaction.
 * ProjectNameObserver posts it to run 1.5 seconds after it adds the spinner.
 * commitAllowingStateLoss lets the removal go through even when the activity has already saved its
 * state.
 */
package app.layers.viewmodel;

import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;

import app.layers.loading.LoadingSpinnerFragment;

import androidx.fragment.app.FragmentManager;

public final class ShowSpinnerRunnable implements Runnable {
    public final SyleMexMainActivity activity;
    public final LoadingSpinnerFragment fragment;

    @Override
    public final void run() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    public ShowSpinnerRunnable(SyleMexMainActivity activity, LoadingSpinnerFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
