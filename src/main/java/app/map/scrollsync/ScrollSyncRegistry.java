/*
 * Process-wide static registry holding the RecyclerViews that ScrollSyncListener scrolls together
 * and one shared listener. Both are created once, when the class is initialized.
 */
package app.map.scrollsync;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

//register all views that are to be scrolled dependently
public final class ScrollSyncRegistry {
    public static final ScrollSyncRegistry instance;
    public static final ArrayList<RecyclerView> recyclerViews;
    public static final ScrollSyncListener listener;

    static {
        ScrollSyncRegistry registry = new ScrollSyncRegistry();
        instance = registry;
        recyclerViews = new ArrayList<>();
        listener = new ScrollSyncListener();
    }
}
