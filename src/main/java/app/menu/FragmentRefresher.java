/*
 * Zero-argument callback that, when invoked, asks MenuFragment to open its file picker for the
 * fragment it was built with, then returns Unit.
 */
package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentRefresher extends Lambda implements Function0 {
    public final MenuFragment fragment;

    public FragmentRefresher(MenuFragment menuFragment, int id) {
        super(0);
        this.fragment = menuFragment;
    }

    @Override
    public Object invoke() {
        MenuFragment.openFilePicker(this.fragment);
        return Unit.INSTANCE;
    }
}
