package com.zenvezo.discovermobile.generic_ui.recyclerviewfastscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.generic_ui.R;

import app.scroll.FastScrollerScrollListener;
import app.scroll.FastScrollerTouchListener;
import app.scroll.animation.FastScrollHandleView;
import app.scroll.animation.FastScrollViewProvider;
import app.scroll.animation.FastScrollViewsHolder;

/**
 * A scroll bar beside a RecyclerView: a thin track with a handle (arrow) that follows the list's
 * scroll position and can be dragged to scroll the list. Vertical unless android:orientation says
 * horizontal. setRecyclerView may be called for several lists scrolled together; dragging scrolls
 * the last one given, and the handle follows whichever of them scrolls.
 */
public class FastScroller extends FrameLayout {
    /** The handle, moved along the track. */
    public View arrow;
    public View track;
    /** True while the user drags the handle; the scroll listener then leaves the handle alone. */
    public boolean drag;
    public RecyclerView recyclerView;
    public final FastScrollerScrollListener scrollListener = new FastScrollerScrollListener(this);
    private final int scrollerOrientation;
    private final FastScrollViewsHolder viewProvider = new FastScrollViewsHolder();

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        scrollerOrientation = array.getInt(0, LinearLayout.VERTICAL);
        array.recycle();
        setClipChildren(false);

        int trackThickness = getResources().getDimensionPixelSize(R.dimen.fastscroll_track_width);
        track = new View(context);
        track.setBackgroundColor(ContextCompat.getColor(context, R.color.fastscroll_track));
        LayoutParams trackParams = isVertical()
                ? new LayoutParams(trackThickness, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL)
                : new LayoutParams(LayoutParams.MATCH_PARENT, trackThickness, Gravity.CENTER_VERTICAL);
        addView(track, trackParams);

        arrow = new FastScrollHandleView(context);
        addView(arrow, new LayoutParams(arrow.getLayoutParams().width, arrow.getLayoutParams().height,
                isVertical() ? Gravity.CENTER_HORIZONTAL | Gravity.TOP : Gravity.CENTER_VERTICAL | Gravity.START));

        viewProvider.scroller = this;
        viewProvider.handleView = arrow;
        viewProvider.trackView = track;
        setOnTouchListener(new FastScrollerTouchListener(this));
    }

    public boolean isVertical() {
        return scrollerOrientation == LinearLayout.VERTICAL;
    }

    public FastScrollViewProvider getViewProvider() {
        return viewProvider;
    }

    /**
     * Follows the given list: its scrolling moves the handle, and dragging scrolls it.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Moves the handle to the given fraction of the track (0 start, 1 end).
     */
    public void setScrollerPosition(float relativePosition) {
        float fraction = clamp(relativePosition);
        if (isVertical()) {
            arrow.setY(fraction * Math.max(0, getHeight() - arrow.getHeight()));
        } else {
            arrow.setX(fraction * Math.max(0, getWidth() - arrow.getWidth()));
        }
    }

    /**
     * Scrolls the list to the given fraction of its scrollable length and moves the handle there.
     * The list is scrolled by a distance, so lists kept in step with it follow.
     */
    public void setProgress(float progress) {
        float fraction = clamp(progress);
        setScrollerPosition(fraction);
        RecyclerView list = recyclerView;
        if (list == null) {
            return;
        }
        if (isVertical()) {
            int scrollable = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
            int target = Math.round(fraction * scrollable);
            list.scrollBy(0, target - list.computeVerticalScrollOffset());
        } else {
            int scrollable = list.computeHorizontalScrollRange() - list.computeHorizontalScrollExtent();
            int target = Math.round(fraction * scrollable);
            list.scrollBy(target - list.computeHorizontalScrollOffset(), 0);
        }
    }

    private static float clamp(float value) {
        if (Float.isNaN(value) || value < 0f) {
            return 0f;
        }
        return Math.min(value, 1f);
    }
}
