package app.scroll.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A listener animations use to fade views out.
 * <p>
 * The view is set to {@link View#INVISIBLE} when the animation ends,
 * unless the animation was cancelled.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final PivotAnimator animationManager;
    public boolean cancelled;

    public FadeOutListener(@NonNull PivotAnimator animationManager) {
        this.animationManager = animationManager;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (animation == null) {
            throw null;
        }

        super.onAnimationCancel(animation);

        // A cancelled animator still reports onAnimationEnd afterwards; the flag makes that end
        // skip hiding the view.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation == null) {
            throw null;
        }

        super.onAnimationEnd(animation);

        if (!cancelled) {
            animationManager.getView().setVisibility(View.INVISIBLE);
        }

        // Reset on every end so the next run of the animator starts uncancelled.
        cancelled = false;
    }
}
