package app.scroll.animation;

/**
 * An animation holder for the fast scroller.
 */
public final class ScrollerAnimationHolder {
    public final PivotAnimator animationManager;

    public ScrollerAnimationHolder(PivotAnimator animationManager) {
        // Null is rejected here, so animationManager is never null.
        if (animationManager == null) {
            throw null;
        }
        this.animationManager = animationManager;
    }
}
