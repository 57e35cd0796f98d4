package app.lorvinia.style.tabs.layerstyle;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.viewpager.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import w1.l.c.i;

/**
 * Tab callbacks for the tabbed style screen. While the owner has no view, each callback only
 * checks its argument.
 */
public final class TabSelectedListener implements TabLayout.c {
  public final TabbedLayerStylePresenter owner;

  @Override
  public void a(TabLayout.f tab) {
    i.f(tab, "tab");
  }

  /**
   * Applies text style 0 to the given tab when the owner has a view.
   */
  @Override
  public void b(TabLayout.f tab) {
    i.f(tab, "tab");
    {
      SymbolView symbolView = owner.getView();
      if (symbolView != null) {
        TabbedLayerStyleFragment tabbedLayerStyleFragment = (TabbedLayerStyleFragment) symbolView;
        {
          tabbedLayerStyleFragment.setTabTextStyle(tab, 0);
        }
      }
    }
  }

  /**
   * Moves the pager to the tab's page first, then applies text style 1, so the page and the tab
   * style change together.
   */
  @Override
  public void c(TabLayout.f tab) {
    i.f(tab, "tab");
    {
      SymbolView symbolView = owner.getView();
      if (symbolView != null) {
        TabbedLayerStyleFragment tabbedLayerStyleFragment = (TabbedLayerStyleFragment) symbolView;
        {
          // The tab's d field is used as the pager index.
          int position = tab.d;
          {
            o1.b0.a.f viewPager = (NonSwipeableViewPager) tabbedLayerStyleFragment.findViewCached(R.id.view_pager);
            i.b(viewPager, "view_pager");
            viewPager.setCurrentItem(position);
          }
        }
      }
    }

    {
      SymbolView symbolView = owner.getView();
      if (symbolView != null) {
        TabbedLayerStyleFragment tabbedLayerStyleFragment = (TabbedLayerStyleFragment) symbolView;
        {
          tabbedLayerStyleFragment.setTabTextStyle(tab, 1);
        }
      }
    }
  }

  public TabSelectedListener(TabbedLayerStylePresenter presenter) {
    this.owner = presenter;
  }
}
