/*
 * Keeps the tabbed style page in step with its TabLayout. Selecting a tab moves the non-swipeable
 * pager to the tab's position and restyles its text, unselecting restyles the text back, and
 * reselecting does nothing. The owner's view is fetched on each event and cast to
 * TabbedLayerStyleFragment, so events that arrive with no view attached are ignored.
 */
package app.lorvinia.style.tabs.layerstyle;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.viewpager.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
  public final StylePresenterBase owner;

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    Intrinsics.checkParameterIsNotNull(tab, "tab");
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    Intrinsics.checkParameterIsNotNull(tab, "tab");
    {
      SymbolView symbolView = owner.getView();
      if (symbolView != null) {
        TabbedLayerStyleFragment tabbedLayerStyleFragment = (TabbedLayerStyleFragment) symbolView;
        {
          // Style 0 goes to the tab being left, and style 1 goes to the newly selected tab below.
          tabbedLayerStyleFragment.setTabTextStyle(tab, 0);
        }
      }
    }
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    Intrinsics.checkParameterIsNotNull(tab, "tab");
    {
      SymbolView symbolView = owner.getView();
      if (symbolView != null) {
        TabbedLayerStyleFragment tabbedLayerStyleFragment = (TabbedLayerStyleFragment) symbolView;
        {
          // The tab's position is used as the pager index.
          int position = tab.getPosition();
          {
            androidx.viewpager.widget.ViewPager viewPager = (NonSwipeableViewPager) tabbedLayerStyleFragment.findCachedViewById(R.id.view_pager);
            // The pager comes from the fragment's view cache; the check throws if the id is not
            // found.
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "view_pager");
            viewPager.setCurrentItem(position);
          }
        }
      }
    }

    {
      // The view is looked up again, and the text is restyled after the page switch.
      SymbolView symbolView = owner.getView();
      if (symbolView != null) {
        TabbedLayerStyleFragment tabbedLayerStyleFragment = (TabbedLayerStyleFragment) symbolView;
        {
          tabbedLayerStyleFragment.setTabTextStyle(tab, 1);
        }
      }
    }
  }

  public TabSelectedListener(StylePresenterBase presenter) {
    this.owner = presenter;
  }
}
