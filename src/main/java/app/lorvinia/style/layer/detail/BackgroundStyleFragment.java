/*
 * Background-colour tab fragment that is created with its layer stored in its arguments. It hands
 * one BackgroundStylePresenter to the base class under two interfaces, once as the tab presenter
 * and once as the background-colour presenter. The field must be set before either getter runs, or
 * both getters throw.
 */
package app.lorvinia.style.layer.detail;

import android.os.Bundle;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.background.BackgroundColorFragment;
import app.lorvinia.style.tabs.background.BackgroundColorView;
import app.lorvinia.style.tabs.background.BackgroundContract;

import app.map.overlay.BaseLayer;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundStyleFragment extends BackgroundColorFragment implements BackgroundContract {

    /**
     * Both getters return this field, and nothing in this class assigns it, so it must be filled
     * before the base fragment asks for a presenter.
     */
    public BackgroundStylePresenter presenter;

    /**
     * The layer travels as a Serializable argument under "layer_style_arg", which the base fragment
     * reads in onCreate.
     */
    public static BackgroundStyleFragment newInstance(BaseLayer styleModel) {
        // A null layer is rejected here with the Kotlin runtime's parameter null-check exception,
        // before any Bundle is built.
        Intrinsics.checkParameterIsNotNull(styleModel, "styleModel");
        BackgroundStyleFragment fragment = new BackgroundStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("layer_style_arg", styleModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TabStyleView getPresenter() {
        BackgroundStylePresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        // The Kotlin helper always throws UninitializedPropertyAccessException, so the throw null
        // after it is never reached and only lets the method compile without a return.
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
