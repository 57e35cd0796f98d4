package app.scroll.animation;

import android.view.View;

/**
 * View provider holding the fast scroller's handle and track views.
 */
public final class FastScrollViewsHolder extends FastScrollViewProvider {
    /**
     * FastScrollViewProvider.getAnimationHolder casts to this class and reads handleView.
     */
    public View handleView;
    public View trackView;
}
