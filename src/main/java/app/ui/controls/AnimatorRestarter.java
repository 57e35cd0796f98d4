/*
 * Listener that starts its animator again each time an animation ends. Once a cancel has been
 * seen, it never restarts, because the cancelled flag is never reset.
 */
package app.ui.controls;

import android.animation.Animator;

public final class AnimatorRestarter implements Animator.AnimatorListener {
    public final Animator     animator;
    public       boolean      cancelled;

    public AnimatorRestarter(Animator animator) {
        this.animator  = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator.cancel calls onAnimationCancel before onAnimationEnd, so this flag stops the
        // restart that the end callback would otherwise trigger.
        if (cancelled) {
            return;
        }

        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
