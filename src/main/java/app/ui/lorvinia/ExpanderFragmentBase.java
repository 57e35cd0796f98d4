/*
 * Base fragment for a panel that slides up from below its own height when its view is created and
 * slides back down to hide. It attaches its presenter in onViewCreated and detaches it in
 * onDestroyView. The presenter's isCollapsed flag blocks a second show or hide while a slide runs,
 * and isAnimating marks the panel as shown; onPause and onResume use isAnimating to drop and
 * restore the touch listener. The slide length comes from the view's measured height, and the
 * duration from a static value on ExpanderPresenterBase.
 */
package app.ui.lorvinia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.map.gesture.TouchActionListener;
import app.lorvinia.style.StylePresenter;
import app.layers.BaseLayerFragment;

public abstract class ExpanderFragmentBase extends BaseLayerFragment implements ExpanderView, TouchActionListener {

    public abstract int getLayoutId();
    public abstract int getContentId();

    /**
     * Height of the root view measured in onViewCreated; the show slide starts this far down.
     */
    public float slideOffset;
    /**
     * Kept so that padding set before the view exists is applied in onViewCreated.
     */
    public int paddingLeft;

    public boolean isDraggable() {
        return false;
    }

    public SlideListener<? super ExpanderFragmentBase> slideListener;
    public DismissListener dismissListener;

    /**
     * Builds a vertical TranslateAnimation on the fragment's root view. X offsets and the listener
     * can be forced to defaults through bits of flag; the object argument is not read.
     */
    public static void slideAnimate(
            ExpanderFragmentBase expanderFragmentBase,
            float startY,
            float endY,
            Animation.AnimationListener listener,
            float startX,
            float endX,
            int flag,
            Object object) {
        // bits of flag mark arguments that fall back to their defaults
        if ((flag & 4) != 0) {
            listener = null;
        }
        // Both callers pass 24, which is 8 plus 16, so both X values become 0 while bit 4 is clear
        // and the listener is kept.
        float fromX = (flag & 8) != 0 ? 0.0f : startX;
        float toX = (flag & 16) != 0 ? 0.0f : endX;
        // The four-float constructor takes absolute pixel offsets from the view's current
        // position.
        TranslateAnimation slideUp = new TranslateAnimation(fromX, toX, startY, endY);
        // Read when the animation is built, which is why hideWithAnimation can swap the duration
        // around a single call.
        slideUp.setDuration(ExpanderPresenterBase.animationDuration);
        // Keeps the view at its end offset, so after a hide it stays shifted down instead of
        // jumping back.
        slideUp.setFillAfter(true);
        if (listener != null) {
            slideUp.setAnimationListener(listener);
        }
        // requireView throws if the fragment has no view; callers check getView first or run it
        // during view creation.
        expanderFragmentBase.requireView().startAnimation(slideUp);
    }

    public void onPrepareHide() {
        requestHide();
    }

    public static interface SlideListener<T extends ExpanderFragmentBase> {
        void onSlide(T view);
    }

    public static interface DismissListener {
        void onDismissed();
    }

    public ExpanderPresenter presenter;
    public View.OnTouchListener touchListener;

    public void clearListeners() {
        slideListener = null;
        dismissListener = null;
    }

    public final void hide() {
        hideWithAnimation(false);
    }

    /**
     * With true, the hide still animates, only using the 150 ms duration instead of the default.
     */
    public final void hideWithAnimation(boolean useNoAnimation) {
        if (((ExpanderPresenterBase) getLorviNiaPresenter()).isDetached()) { // reattach when the view reference was lost
            getLorviNiaPresenter().attach(this);
        }
        if (useNoAnimation) {
            final ExpanderPresenterBase expanderPresenter = (ExpanderPresenterBase) getLorviNiaPresenter();

            // The duration is a static shared by all presenters, so it is set around this one call
            // and then restored to 300 ms, not to whatever value it had before.
            expanderPresenter.setAnimationDuration(expanderPresenter.fastDuration);
            expanderPresenter.animateHide();
            expanderPresenter.setAnimationDuration(ExpanderPresenterBase.slowDuration);
            return;
        }
        ((ExpanderPresenterBase) getLorviNiaPresenter()).animateHide();
    }

    public void requestHide() {
        hide();
    }

    /**
     * Called by ExpanderManager when the open panel is paused by another tool.
     */
    public void onHide2() {
        hide();
    }


    /**
     * @return the components presenter
     */
    public ExpanderPresenter getLorviNiaPresenter() {
        return presenter;
    }

    /**
     * Overridable; by default the panel swallows every touch through the shared consuming
     * listener.
     */
    public View.OnTouchListener createTouchListener() {
        return ConsumingTouchListener.INSTANCE;
    }

    /**
     * The padding is applied now only if the view exists; otherwise onViewCreated applies the
     * stored value.
     */
    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        if (getView() != null) {
            requireView().setPadding(this.paddingLeft, 0, 0, 0);
        }
    }

    @Override
    public void onShow() {
        if (getView() == null) {
            return;
        }
        // touchListener is assigned in onViewCreated; before that it is null, which clears any
        // listener.
        requireView().setOnTouchListener(this.touchListener);
        View rootView = requireView();
        // A clickable root also consumes clicks, so they do not pass to views behind the panel.
        rootView.setClickable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the inflater does not add the view to the container; the fragment
        // framework adds it.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onHide() {
        if (getView() == null) {
            return;
        }
        // Removing the listener lets touches reach views behind the panel again while it is
        // hidden.
        requireView().setOnTouchListener(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the weak view reference so later presenter calls see isDetached as true and
        // return early.
        getLorviNiaPresenter().detach();
        onViewCleared();
    }

    @Override
    public void onViewCleared() {
    }

    /**
     * The listener is read once into a local, so the null check and the call use the same
     * reference.
     */
    @Override
    public void onDismiss() {
        DismissListener dismissListener;
        if ((dismissListener = this.dismissListener) == null) {
            return;
        }
        dismissListener.onDismissed();
    }

    @Override
    public void onPause() {
        super.onPause();
        final ExpanderPresenterBase expanderPresenter = (ExpanderPresenterBase) getLorviNiaPresenter();

        // Returns early once the view is destroyed, because getView would then return null.
        if (expanderPresenter.isDetached()) {
            return;
        }
        // isAnimating is true while the panel is shown, so a shown panel drops its touch listener
        // when paused.
        if (expanderPresenter.isAnimating) {
            expanderPresenter.getView().onHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final ExpanderPresenterBase expanderPresenter = (ExpanderPresenterBase) getLorviNiaPresenter();

        if (expanderPresenter.isDetached()) {
            return;
        }
        // Restores the touch listener of a panel that was shown and tells any slide listener, so
        // it can react as it does after a slide.
        if (expanderPresenter.isAnimating) {
            expanderPresenter.getView().onShow();
            ExpanderFragmentBase expanderView = (ExpanderFragmentBase) expanderPresenter.getView();
            SlideListener slideView = expanderView.slideListener;
            if (slideView != null) {
                slideView.onSlide(expanderView);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        float elevation = 0f;
        if (getView() != null) {
            // A measure spec of 0 is UNSPECIFIED, so the view reports its natural height; for
            // example, a 400 px layout gives slideOffset 400 and the show slide runs from 400 to
            // 0.
            requireView().measure(0, 0);
            View rootView = requireView();
            elevation = (float) rootView.getMeasuredHeight();
        }
        this.slideOffset = elevation;
        // Attached before the checks below, so the presenter holds this fragment's view for the
        // show.
        getLorviNiaPresenter().attach(this);
        if (getView() != null) {
            requireView().setPadding(this.paddingLeft, 0, 0, 0);
        }
        this.touchListener = createTouchListener();
        final ExpanderPresenterBase expanderPresenter = (ExpanderPresenterBase) getLorviNiaPresenter();

        if (expanderPresenter.isDetached()) {
            return;
        }
        // Another slide is still running, so no second show is started.
        if (expanderPresenter.isCollapsed) {
            return;
        }
        // Set before starting the slide; ShowAnimationListener clears it through onExpandFinished
        // when the slide ends.
        expanderPresenter.isCollapsed = true;
        // Show animation
        if (!(expanderPresenter instanceof StylePresenter)) {
            ExpanderFragmentBase view2 = (ExpanderFragmentBase) expanderPresenter.getView();
            slideAnimate(view2, view2.slideOffset, 0f, new ShowAnimationListener(view2), 0, 0, 24, null);
        }
        expanderPresenter.getView().onShow();
        // Marks the panel as shown; onPause, onResume and animateHide rely on this flag.
        expanderPresenter.isAnimating = true;
    }
}
