package app.map.scrollsync;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import w1.l.c.i;

/**
 * Scrolls every other view in ScrollSyncRegistry.recyclerViews by the same dx and dy as the view
 * the user moved.
 */
public final class ScrollSyncListener extends RecyclerView.r {

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        i.f(recyclerView, "recyclerView");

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
            if (!i.a((RecyclerView)element, recyclerView)) {
                otherViews.add(element);
            }
        }

        Iterable targets = otherViews;
        Iterator targetIterator = targets.iterator();

        while(targetIterator.hasNext()) {
            element = targetIterator.next();
            RecyclerView recyclerView2 = (RecyclerView)element;
            //this listener is detached while scrolling so scrollBy() does not notify it
            List list = recyclerView2.u0;
            // A null u0 list means there is nothing to remove before scrolling.
            if (list != null) {
                list.remove(this);
            }

            // Offsets are copied as deltas, so views that start out of line stay out of line.
            recyclerView2.scrollBy(dx, dy);
            recyclerView2.i(this);
        }
    }

}
