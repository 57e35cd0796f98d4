/*
 * Fragment for a polygon layer's default style. onCreateView inflates the polygon layout and nests
 * two child fragments, each given the same style model under "layer_style_arg": a
 * DefaultStyleFragment in the style container and a BackgroundStyleFragment in the background
 * container. PolygonStylePresenter drives it through findCachedView lookups and
 * setBackgroundEnabled, which passes enable changes on to the background child. The view cache is
 * emptied when the view is destroyed.
 */
package app.map.style.defaults;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.map.overlay.BaseLayer;
import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.background.BackgroundPresenter;
import app.style.base.BaseStyleFragment;
import app.ui.style.defaultline.DefaultStyleFragment;

public final class PolygonStyleFragment extends BaseStyleFragment implements StyleView {
    /**
     * Maps view ids to views for findCachedView. It is created on first lookup and emptied by
     * onViewCleared.
     */
    public HashMap _$_findViewCache;
    /**
     * Assigned in onCreateView. setBackgroundEnabled throws UninitializedPropertyAccessException
     * if it is called before the first view is created.
     */
    public BackgroundStyleFragment backgroundStyleFragment;
    public DefaultStyleFragment lineStyleFragment;
    /**
     * This class never assigns this field, so it must be set before getPresenter runs or the
     * Kotlin runtime throws.
     */
    public PolygonStylePresenter polygonStylePresenter;

    @Override
    public TabStyleView getPresenter() {
        PolygonStylePresenter polygonStylePresenter = this.polygonStylePresenter;
        if (polygonStylePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonDefaultStylePresenter");
        }
        return polygonStylePresenter;
    }

    /**
     * Enables or disables the background tab; PolygonStylePresenter passes the negated pattern
     * state here.
     */
    public void setBackgroundEnabled(boolean enabled) {
        BackgroundStyleFragment backgroundStyleFragment = this.backgroundStyleFragment;
        if (backgroundStyleFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackgroundDefaultStyleFragment");
        }
        // Only a child already added gets updateEnabled at once. initialEnabled is written in both
        // cases, so the child's field always holds the latest value, even inside the window before
        // its transaction has run.
        if (backgroundStyleFragment.isAdded()) {
            ((BackgroundPresenter) backgroundStyleFragment.getBackgroundPresenter()).updateEnabled(enabled);
        }
        backgroundStyleFragment.initialEnabled = enabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, since the fragment
        // framework attaches the returned view itself.
        View __fragView = inflater.inflate(R.layout.fragment_polygon_default_style, container, false);
        BaseLayer styleModel = getStyleModel();
        // The line-style child gets its own Bundle holding the style model under the key
        // newInstance uses.
        DefaultStyleFragment paramFragment = new DefaultStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("layer_style_arg", styleModel);
        paramFragment.setArguments(bundle);
        this.lineStyleFragment = paramFragment;
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        DefaultStyleFragment defaultStyleFragment = this.lineStyleFragment;
        if (defaultStyleFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineDefaultStyleFragment");
        }
        // replace removes any fragment already in the container, so a recreated view gets fresh
        // children instead of stacked ones.
        beginTransaction.replace(R.id.polygon_style_container, defaultStyleFragment, null);
        // commit only schedules the transaction, so the child is not yet added when onCreateView
        // returns.
        beginTransaction.commit();
        BaseLayer styleModel2 = getStyleModel();
        BackgroundStyleFragment paramFragment2 = new BackgroundStyleFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("layer_style_arg", styleModel2);
        paramFragment2.setArguments(bundle2);
        // The field is overwritten each time the view is created, so setBackgroundEnabled targets
        // the newest background child.
        this.backgroundStyleFragment = paramFragment2;
        FragmentManager childFragmentManager2 = getChildFragmentManager();
        FragmentTransaction beginTransaction2 = childFragmentManager2.beginTransaction();
        BackgroundStyleFragment backgroundStyleFragment = this.backgroundStyleFragment;
        if (backgroundStyleFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackgroundDefaultStyleFragment");
        }
        // The background child goes in its own container and its own transaction. Its isAdded
        // stays false until that transaction runs.
        beginTransaction2.replace(R.id.polygon_background_container, backgroundStyleFragment, null);
        beginTransaction2.commit();
        return __fragView;
    }

    /**
     * The cache is cleared after the superclass tears down the view, so the next lookup searches
     * the new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }

    // Looks a view up by id once and keeps it until the cache is cleared.
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = this.getView();
            // With no view there is nothing to search, so null is returned uncached. Callers that
            // cast and use the result need the view to exist.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * A cache that was never created is left null; there is nothing to clear.
     */
    @Override
    public void onViewCleared() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Creates the fragment with the style model stored in its arguments under "layer_style_arg",
     * the same key onCreateView gives both children.
     */
    public static final PolygonStyleFragment newInstance(BaseLayer styleModel) {
        PolygonStyleFragment fragment = new PolygonStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("layer_style_arg", styleModel);
        fragment.setArguments(bundle);
        return fragment;
    }
}
