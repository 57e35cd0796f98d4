/*
 * Bottom sheet listing five map styles (none, normal, satellite, terrain, hybrid) as image buttons
 * with text labels, driven by an injected toggle presenter. onShow wires each button to a click
 * listener carrying its index 0–4, the same order the presenter stores under map_type_key, plus
 * the shared touch listener; onHide removes both, so the two methods must stay symmetric. The
 * presenter highlights and resets buttons through findCachedView and the two style methods. View
 * lookups are memoized per id, and the memo is emptied when the view is destroyed.
 */
package app.map.toggle2;

import android.graphics.Typeface;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;

import java.util.HashMap;

import app.map.gesture.ResizeTouchListener;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderPresenter;

import unnamed.BottomSheetStateListener;

import kotlin.jvm.internal.Intrinsics;

public final class MapToggleFragment extends ExpanderFragmentBase implements MapToggleView {
    /**
     * Injected presenter; both getters throw if it is read before assignment.
     */
    public MapTogglePresenter mapTogglePresenter;
    public HashMap viewCache;

    /**
     * requireView and requireContext throw unless the fragment has a view and is attached, so this
     * works only after the view exists; the listener gets the root view, the context and this
     * fragment.
     */
    @Override
    public View.OnTouchListener createTouchListener() {
        ResizeTouchListener resizeTouchListener;
        View view = requireView();
        Intrinsics.checkExpressionValueIsNotNull(view, "requireView()");
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        resizeTouchListener = new ResizeTouchListener(view, context, this);
        return resizeTouchListener;
    }

    @Override
    public int getContentId() {
        return R.string.sheet_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_type_sheet;
    }

    @Override
    public ExpanderPresenter getLorviNiaPresenter() {
        MapTogglePresenter mapTogglePresenter = this.mapTogglePresenter;
        if (mapTogglePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapTogglePresenter");
            throw null;
        }
        return mapTogglePresenter;
    }

    @Override
    public void onViewCleared() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Marks a label as the chosen map type with the edit_button_selected colour in bold;
     * setUnselectedStyle reverses it with colorPrimary and a normal typeface.
     */
    public final void setSelectedStyle(TextView textView) {
        Resources resources = getResources();
        Resources.Theme theme = null;
        // When getContext() is null the theme stays null and the colour resolves from resources alone.
        if (getContext() != null) {
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            theme = context.getTheme();
        }
        textView.setTextColor(resources.getColor(R.color.edit_button_selected, theme));
        textView.setTypeface(null, Typeface.BOLD);
    }

    public final void setUnselectedStyle(TextView textView) {
        Resources resources = getResources();
        Resources.Theme theme = null;
        if (getContext() != null) {
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            theme = context.getTheme();
        }
        textView.setTextColor(resources.getColor(R.color.colorPrimary, theme));
        textView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Caches root-view lookups by id. A null result is stored but read as a miss, so the search
     * repeats; with no root view it returns null without caching, and calls made on that result by
     * the callers then throw NullPointerException.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * Reads the same field as getLorviNiaPresenter, but typed as the toggle presenter.
     */
    public final MapTogglePresenter getTogglePresenter() {
        MapTogglePresenter mapTogglePresenter = this.mapTogglePresenter;
        if (mapTogglePresenter != null) {
            return mapTogglePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapTogglePresenter");
        throw null;
    }

    @Override
    public void onShow() {
        // All five ids must exist in map_type_sheet, because a missing view comes back null and
        // the listener call then throws. The indices 0 to 4 here match the map-type values the
        // presenter reads and writes.
        super.onShow();
        ((ImageView) findCachedView(R.id.map_none)).setOnClickListener(new BottomSheetStateListener(0, this));
        ((ImageView) findCachedView(R.id.map_normal)).setOnClickListener(new BottomSheetStateListener(1, this));
        ((ImageView) findCachedView(R.id.map_satellite)).setOnClickListener(new BottomSheetStateListener(2, this));
        ((ImageView) findCachedView(R.id.map_terrain)).setOnClickListener(new BottomSheetStateListener(3, this));
        ((ImageView) findCachedView(R.id.map_hybrid)).setOnClickListener(new BottomSheetStateListener(4, this));
        ((ImageView) findCachedView(R.id.map_none)).setOnTouchListener(this.touchListener);
        ((ImageView) findCachedView(R.id.map_normal)).setOnTouchListener(this.touchListener);
        ((ImageView) findCachedView(R.id.map_satellite)).setOnTouchListener(this.touchListener);
        ((ImageView) findCachedView(R.id.map_terrain)).setOnTouchListener(this.touchListener);
        ((ImageView) findCachedView(R.id.map_hybrid)).setOnTouchListener(this.touchListener);
    }

    @Override
    public void onHide() {
        // Detaches both listeners from the same five buttons that onShow wired, leaving them inert
        // while hidden.
        super.onHide();
        ((ImageView) findCachedView(R.id.map_none)).setOnClickListener(null);
        ((ImageView) findCachedView(R.id.map_normal)).setOnClickListener(null);
        ((ImageView) findCachedView(R.id.map_satellite)).setOnClickListener(null);
        ((ImageView) findCachedView(R.id.map_terrain)).setOnClickListener(null);
        ((ImageView) findCachedView(R.id.map_hybrid)).setOnClickListener(null);
        ((ImageView) findCachedView(R.id.map_none)).setOnTouchListener(null);
        ((ImageView) findCachedView(R.id.map_normal)).setOnTouchListener(null);
        ((ImageView) findCachedView(R.id.map_satellite)).setOnTouchListener(null);
        ((ImageView) findCachedView(R.id.map_terrain)).setOnTouchListener(null);
        ((ImageView) findCachedView(R.id.map_hybrid)).setOnTouchListener(null);
    }

    @Override
    public void onDestroyView() {
        // Clearing after the base teardown keeps stale views of the destroyed layout out of later
        // lookups.
        super.onDestroyView();
        onViewCleared();
    }
}
