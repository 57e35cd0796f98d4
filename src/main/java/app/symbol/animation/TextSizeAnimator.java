/*
 * Animates a TextView through two integer ranges at once. animateText builds a fresh 150 ms
 * AnimatorSet, keeps it in animatorSet and plays two ValueAnimators together. The first runs from
 * heightStart to heightEnd and feeds a TextAnimatorListener that also receives this animator. The
 * second runs from textSizeStart to textSizeEnd and feeds a ValueAnimatorListener.
 */
package app.symbol.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.widget.TextView;

import unnamed.TextAnimatorListener;
import unnamed.ValueAnimatorListener;

public final class TextSizeAnimator {
    public AnimatorSet animatorSet;
    public ValueAnimator valueAnimator;
    public final int startSize;
    public final int endSize;

    /**
     * Each call replaces animatorSet with a new set, so the field only reaches the latest run.
     * setDuration on the set applies the 150 ms to both child animators.
     */
    public final void animateText(TextView textView, int heightStart, int heightEnd, int textSizeStart, int textSizeEnd) {
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.setDuration(150L);
        AnimatorSet set = this.animatorSet;
        if (set != null) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(heightStart, heightEnd);
            valueAnimator.addUpdateListener(new TextAnimatorListener(1, this, textView));
            ValueAnimator valueAnimator2 = ValueAnimator.ofInt(textSizeStart, textSizeEnd);
            valueAnimator2.addUpdateListener(new ValueAnimatorListener(1, textView));
            set.playTogether(valueAnimator, valueAnimator2);
        }
        AnimatorSet set2 = this.animatorSet;
        if (set2 != null) {
            set2.start();
        }
    }

    public TextSizeAnimator(int startSize, int endSize) {
        this.startSize = startSize;
        this.endSize = endSize;
    }
}
