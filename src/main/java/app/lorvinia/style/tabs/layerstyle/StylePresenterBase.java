/*
 * Presenter base for a tabbed layer style screen. It keeps the color layer being edited and the
 * attached host view. On attach it links the host's tab layout to its view pager, installs the
 * pager adapter and sets the tab text styles. attachView must run before bindListeners or
 * unbindListeners can do anything, since both work through the stored view and are skipped while
 * it is null. detachView clears the view, so those calls become no-ops again.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.content.Context;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.viewpager.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import app.lorvinia.style.tabs.TabStyleHost;
import app.lorvinia.style.tabs.TabStyleView;
import app.map.overlay.BaseLayer;
import app.map.overlay.ColorLayer;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public abstract class StylePresenterBase implements TabStyleView {

    public ColorLayer styleModel;
    public SymbolView view;

    @Override
    public void bindStyle(BaseLayer style) {
        Intrinsics.checkParameterIsNotNull(style, "styleModel");
        // The cast fails with ClassCastException for any layer that is not a ColorLayer.
        styleModel = (ColorLayer) style;
    }

    @Override
    public void attachView(TabStyleHost tabStyleHost) {
        Intrinsics.checkParameterIsNotNull(tabStyleHost, "view");
        // Both casts assume the host is a TabbedLayerStyleFragment. Each block below reads the
        // field again and skips its work if the field is null.
        this.view = (SymbolView) tabStyleHost;

        SymbolView view = getView();
        if (view != null) {
            TabbedLayerStyleFragment fragment = (TabbedLayerStyleFragment) view;
            ((TabLayout) fragment.findCachedViewById(R.id.tab_layout)).setupWithViewPager((NonSwipeableViewPager) fragment.findCachedViewById(R.id.view_pager));
        }
        SymbolView view1 = getView();
        if (view1 != null) {
            TabbedLayerStyleFragment fragment = (TabbedLayerStyleFragment) view1;
            Context context = fragment.getContext();
            // A fragment that is not attached has no context. In that case attach stops here with
            // a NullPointerException and no adapter is built.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            // The adapter is built with the child fragment manager, so the tab fragments are owned
            // by this fragment and not by the activity.
            fragment.tabsAdapter = fragment.createTabsAdapter(context, childFragmentManager, fragment.getStyleModel());
            androidx.viewpager.widget.ViewPager viewPager = (NonSwipeableViewPager) fragment.findCachedViewById(R.id.view_pager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "view_pager");
            // After the adapter is set, a TabLayoutOnPageChangeListener is added, so the tab
            // layout's selection follows page changes, whether made by swiping or from code.
            viewPager.setAdapter(fragment.getTabsAdapter());
            ((NonSwipeableViewPager) fragment.findCachedViewById(R.id.view_pager)).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) fragment.findCachedViewById(R.id.tab_layout)));
        }
        //Setup the text style of the tabs
        SymbolView view2 = getView();
        if (view2 != null) {
            TabbedLayerStyleFragment fragment = (TabbedLayerStyleFragment) view2;
            TabLayout tabLayout = (TabLayout) fragment.findCachedViewById(R.id.tab_layout);
            Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tab_layout");
            // With no tabs, nothing is styled. Otherwise the first tab gets text style 1 and tabs
            // 1 to count-1 get style 0; for example, three tabs get styles 1, 0, 0.
            if (tabLayout.getTabCount() != 0) {
                TabLayout.Tab firstTab = ((TabLayout) fragment.findCachedViewById(R.id.tab_layout)).getTabAt(0);
                if (firstTab == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int position = 1;
                fragment.setTabTextStyle(firstTab, 1);
                TabLayout tabLayout1 = (TabLayout) fragment.findCachedViewById(R.id.tab_layout);
                Intrinsics.checkExpressionValueIsNotNull(tabLayout1, "tab_layout");
                int tabCount = tabLayout1.getTabCount();
                for (; position < tabCount; position++) {
                    TabLayout.Tab tab = ((TabLayout) fragment.findCachedViewById(R.id.tab_layout)).getTabAt(position);
                    if (tab == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    fragment.setTabTextStyle(tab, 0);
                }
            }
        }
    }

    public SymbolView getView() {
        return view;
    }

    @Override
    public void bindListeners() {
        SymbolView view = getView();
        if (view != null) {
            // Each call adds a new listener instance. unbindListeners removes every tab-selected
            // listener on the layout, not only this one.
            TabSelectedListener listener = new TabSelectedListener(this);
            ((TabLayout) ((TabbedLayerStyleFragment) view).findCachedViewById(R.id.tab_layout)).addOnTabSelectedListener(listener);
        }
    }

    @Override
    public void unbindListeners() {
        SymbolView view = getView();
        if (view != null) {
            ((TabLayout) ((TabbedLayerStyleFragment) view).findCachedViewById(R.id.tab_layout)).clearOnTabSelectedListeners();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
