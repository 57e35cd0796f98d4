package app.layers.viewmodel;

import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;

import app.layers.loading.LoadingSpinnerFragment;

import o1.m.a.d0;

/**
 * ProjectNameObserver posts this with a 1500 ms delay. It commits a second transaction on the same
 * spinner instance that the observer added.
 */
public final class ShowSpinnerRunnable implements Runnable {
    public final SyleMexMainActivity activity;
    public final LoadingSpinnerFragment fragment;

    @Override
    public final void run() {
        d0 fragmentManager = activity.m();
        o1.m.a.a transaction = new o1.m.a.a(fragmentManager);
        transaction.p(fragment);
        transaction.f();
    }

    public ShowSpinnerRunnable(SyleMexMainActivity activity, LoadingSpinnerFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
