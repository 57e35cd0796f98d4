/*
 * Keeps a fast scroller in step with a RecyclerView. Scroll-state changes are compared with the
 * last recorded state, so only a move into or out of idle (state 0) reaches the scroller's view
 * provider, where both animation holders are fetched. Each scroll event works out the handle
 * position as a fraction from 0 to 1 of the scrollable distance and hands it to the scroller, but
 * only when the scroller has an arrow, drag is not set and the list has children.
 */
package app.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.generic_ui.recyclerviewfastscroll.FastScroller;

import app.scroll.animation.FastScrollViewProvider;

/**
 * Scroll listener for [FastScroller].
 *
 * @param scroller the [FastScroller] to listen to
 */
public final class FastScrollerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Previous scroll state. It starts at 0, so the first non-idle state counts as leaving idle.
     */
    public int lastScrollState;
    public final FastScroller scroller;

    public FastScrollerScrollListener(@NonNull FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (recyclerView == null) {
            throw null;
        } else if (newState == 0 && lastScrollState != 0) {
            FastScrollViewProvider viewProvider = scroller.getViewProvider();
            if (viewProvider == null) {
                throw null;
            }

            viewProvider.getDefaultAnimationHolder();
            viewProvider.getAnimationHolder();
        } else if (newState != 0 && lastScrollState == 0) {
            FastScrollViewProvider viewProvider = scroller.getViewProvider();
            if (viewProvider == null) {
                throw null;
            }
            viewProvider.getDefaultAnimationHolder();
            viewProvider.getAnimationHolder();
        }

        // Recorded after the checks so the next call compares against this state; going from one
        // non-idle state to another triggers neither branch.
        lastScrollState = newState;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {

        if (rv != null) {
            final FastScroller fastScroller = scroller;
            if ((fastScroller.arrow != null && !fastScroller.drag && rv.getChildCount() > 0)) {

                updateScrollerPosition(rv);
            }
            return;
        }
        // A null RecyclerView ends in a NullPointerException.
        throw null;
    }

    public final void updateScrollerPosition(@NonNull RecyclerView rv) {
        if (rv == null) {
            throw null;
        }

        // The scrollable distance is the scroll range minus the visible extent.

        int scrollOffset;
        int extent;
        int range;

        if (scroller.isVertical()) {
            scrollOffset = rv.computeVerticalScrollOffset();
            extent = rv.computeVerticalScrollExtent();
            range = rv.computeVerticalScrollRange();
        } else {
            scrollOffset = rv.computeHorizontalScrollOffset();
            extent = rv.computeHorizontalScrollExtent();
            range = rv.computeHorizontalScrollRange();
        }

        // Example: range 1000, extent 200 and offset 400 give scrollable 800 and ratio 0.5. When
        // the content fits (range no larger than extent), the ratio is 0 instead of dividing by
        // zero or by a negative number.
        int scrollable = range - extent;
        float offsetRatio = scrollable > 0 ? (float) scrollOffset / scrollable : 0f;
        scroller.setScrollerPosition(offsetRatio);
    }
}
