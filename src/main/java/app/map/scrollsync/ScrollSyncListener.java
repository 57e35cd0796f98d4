package app.map.scrollsync;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scrolls every other view in ScrollSyncRegistry.recyclerViews by the same dx and dy as the view
 * the user moved.
 */
public final class ScrollSyncListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");

        ScrollSyncRegistry registry = ScrollSyncRegistry.instance;

        //runs scrollBy() on all registered recyclerViews except the one that was scrolled
        Iterable recyclerViews = ScrollSyncRegistry.recyclerViews;
        // If the scrolled view is the only one registered, this list stays empty and nothing is
        // scrolled.
        ArrayList otherViews = new ArrayList<>();
        Iterator viewIterator = recyclerViews.iterator();

        Object element;
        while(viewIterator.hasNext()) {
            element = viewIterator.next();
            if (!Intrinsics.areEqual((RecyclerView)element, recyclerView)) {
                otherViews.add(element);
            }
        }

        Iterable targets = otherViews;
        Iterator targetIterator = targets.iterator();

        while(targetIterator.hasNext()) {
            element = targetIterator.next();
            RecyclerView recyclerView2 = (RecyclerView)element;
            //this listener is detached while scrolling so scrollBy() does not notify it
            // A null listener list means there is nothing to remove before scrolling.
            recyclerView2.removeOnScrollListener(this);

            // Offsets are copied as deltas, so views that start out of line stay out of line.
            recyclerView2.scrollBy(dx, dy);
            recyclerView2.addOnScrollListener(this);
        }
    }

}
