/*
 * Tool fragment that uses the lineation layout classes and resolves its compass, dip dial and
 * padlock views through a lookup cache keyed by resource id. The cache is created on the first
 * lookup and emptied when the view is destroyed, so a recreated view hierarchy is looked up afresh
 * instead of reusing old View objects. The base class drives all lifecycle and locking behaviour.
 */
package app.tools.fragment.dip;

import android.view.View;
import android.widget.ImageButton;

import com.zenvezo.discovermobile.structuretools.R;
import com.zenvezo.discovermobile.structuretools.tools.dip.LineationDipLayout;
import com.zenvezo.discovermobile.structuretools.tools.dipdirection.LineationDipDirectionLayout;

import java.util.HashMap;

import app.tools.fragment.AbstractToolFragment;
import app.compass.ui.CompassView;
import app.tool.view.dial.DipDialView;
import kotlin.jvm.internal.Intrinsics;

public final class DipDirectionFragment extends AbstractToolFragment {

    /**
     * Raw map from boxed Integer ids to View objects; null until the first lookup.
     */
    public HashMap viewCache;

    /**
     * Returns null without caching when getView() is null. A null lookup result is stored but treated as a
     * miss, so it is looked up again next time.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View receiver = this.getView();
            if (receiver == null) {
                return null;
            }
            view = receiver.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override public CompassView getCompassLayout() {
        // The cast throws ClassCastException if the view with this id has another type, and the
        // check throws if the lookup yields null, as it does when there is no view yet.
        LineationDipDirectionLayout resource = (LineationDipDirectionLayout) _$_findCachedViewById(R.id.compass_layout);
        Intrinsics.checkExpressionValueIsNotNull(resource, "compass_layout");
        return resource;
    }

    @Override public DipDialView getDipLayout() {
        LineationDipLayout resource = (LineationDipLayout) _$_findCachedViewById(R.id.dip_plane_layout);
        Intrinsics.checkExpressionValueIsNotNull(resource, "dip_plane_layout");
        return resource;

    }

    @Override public ImageButton getPadlockButton() {
        ImageButton resource = (ImageButton) _$_findCachedViewById(R.id.padlock);
        Intrinsics.checkExpressionValueIsNotNull(resource, "padlock");
        return resource;
    }

    /**
     * Empties the cache so the getters cannot return views from a destroyed layout.
     */
    @Override public void onToolResumed() {
        HashMap hashmap = this.viewCache;
        if (hashmap != null) {
            hashmap.clear();
        }
    }

    /**
     * Repeats the hook after the superclass calls, so the cache is empty when this returns.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        onToolResumed();
    }

    /**
     * Base onCreateView inflates this layout, which must contain compass_layout, dip_plane_layout
     * and padlock.
     */
    @Override public int getLayoutResId() {
        return R.layout.fragment_dip_dir_lineation_tool;
    }

}
