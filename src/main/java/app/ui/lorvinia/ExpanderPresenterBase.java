/*
 * Presenter holding a weak reference to its ExpanderView and two flags that control the slides.
 * isCollapsed is set while a show or hide slide runs and cleared when it ends; isAnimating is true
 * once the panel is shown and false once hidden. The animation duration is a static shared by
 * every presenter, and each constructor resets it to 300 ms.
 */
package app.ui.lorvinia;

import android.view.View;

import java.lang.ref.WeakReference;

public class ExpanderPresenterBase implements ExpanderPresenter {
    public static Long animationDuration;

    // Animation
    public final static Long fastDuration = 150L;
    public final static Long slowDuration = 300L;

    // Views
    public WeakReference<ExpanderView> viewRef;

    // States
    public boolean isCollapsed;
    public boolean isAnimating;

    public ExpanderPresenterBase() {
        setAnimationDuration(slowDuration);
    }

    @Override
    public void onExpandFinished() {
        // Unblocks the next show or hide while leaving the panel marked as shown.
        isCollapsed = false;
        isAnimating = true;
    }

    @Override
    public void detach() {
        if (viewRef != null) {
            viewRef.clear();
        }
    }


    /**
     * Does nothing when detached or while a slide is running. Otherwise it starts the hide slide
     * and calls onHide at once, without waiting for the slide to finish.
     */
    public void animateHide() {
        if (isDetached()) {
            return;
        }
        if (isCollapsed) {
            return;
        }
        isCollapsed = true;
        ExpanderFragmentBase fragmentBase = ((ExpanderFragmentBase) getView());
        if (fragmentBase.getView() != null) {
            final ExpanderFragmentBase v = (ExpanderFragmentBase) this.getView();
            View rootView2 = v.requireView();
            // Slides from 0 down by the root's own height, for example 0 to 400 px, moving the
            // panel just out of its area.
            ExpanderFragmentBase.slideAnimate(v, 0f, rootView2.getHeight(), new HideAnimationListener(v), 0, 0, 24, null);
        }
        getView().onHide();
        isAnimating = false;
    }

    public boolean isDetached() {
        return viewRef == null || viewRef.get() == null;
    }

    public ExpanderView getView() {
        // viewRef is null until attach is called, so callers check isDetached first; after detach
        // this returns null.
        return viewRef.get();
    }

    public final void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    @Override
    public void attach(ExpanderView view) {
        viewRef = new WeakReference<>(view);
    }
}
