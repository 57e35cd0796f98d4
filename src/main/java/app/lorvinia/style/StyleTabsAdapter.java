/*
 * Base pager adapter for the style sheet, holding the context and style model that subclass pages
 * are built from. It fixes the page count at 3, titles pages from the style value tables, and
 * names page 1 as the default tab.
 */
package app.lorvinia.style;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.map.overlay.BaseLayer;
import com.zenvezo.discovermobile.R;

public abstract class StyleTabsAdapter extends FragmentPagerAdapter
{
  public final Context context;
  public final BaseLayer styleModel;

  public StyleTabsAdapter(Context context, FragmentManager fragmentManager, BaseLayer styleModel)
  {
    // 1 is the androidx behavior that lets only the current page's fragment reach RESUMED.
    super(fragmentManager, 1);
    this.context = context;
    this.styleModel = styleModel;
  }

  @Override
  public int getCount()
  {
    app.solver.EnumTables.styleTabsStyleValues();
    // Always 3, so subclasses serve positions 0 to 2 unless they override this, as
    // SingleStyleTabsAdapter does.
    return 3;
  }

  /**
   * Returns the title of the style value whose EnumTables.ordinalToIndex result equals position. No match gives
   * the fallback string.
   */
  @Override
  public CharSequence getPageTitle(int position)
  {
    int[] stylesArr = app.solver.EnumTables.styleTabsStyleValues();
    for (int valInt = 0; valInt < stylesArr.length; valInt++)
    {
      int val = stylesArr[valInt];
      if (app.solver.EnumTables.ordinalToIndex(val) == position) {
        return context.getString(app.solver.EnumTables.toLabelResource(val));
      }
    }
    return context.getString(R.string.default_style_tab);
  }

  public int getDefaultPosition()
  {
    return 1;
  }
}
