package app.lorvinia.style.layer.detail;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.background.BackgroundColorFragment;
import app.lorvinia.style.tabs.background.BackgroundColorView;
import app.lorvinia.style.tabs.background.BackgroundContract;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both getters return the same presenter and throw UninitializedPropertyAccessException until it
 * is assigned, so assign it before the fragment queries either.
 */
public final class BackgroundStyleFragment extends BackgroundColorFragment implements BackgroundContract {

    public BackgroundStylePresenter presenter;

    @Override
    public TabStyleView getTabPresenter() {
        BackgroundStylePresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBackgroundDefaultStylePresenter");
        throw null;
    }

    @Override
    public BackgroundColorView getBackgroundPresenter() {
        BackgroundStylePresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBackgroundDefaultStylePresenter");
        throw null;
    }

}
