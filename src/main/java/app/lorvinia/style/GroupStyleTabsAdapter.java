/*
 * Supplies the three pages for a point-type style: page 0 is the point layer style editor, page 1
 * the symbol editor, and any other position the point default style page from its factory. Pages 0
 * and 1 receive the style model as a Serializable argument under layer_style_arg.
 */
package app.lorvinia.style;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import app.map.overlay.BaseLayer;
import app.lorvinia.style.tabs.point.defaultstyle.PointDefaultStyleFragment;
import app.style.point.layer.PointLayerStyleFragment;
import app.style.symbol.SymbolStyleFragment;

public final class GroupStyleTabsAdapter extends StyleTabsAdapter
{
  public GroupStyleTabsAdapter(Context context, FragmentManager fragmentManager, BaseLayer styleModel)
  {
    super(context, fragmentManager, styleModel);
  }

  @Override
  public Fragment getItem(int position)
  {
    String path = "layer_style_arg";
    if (position == 0)
    {
      PointLayerStyleFragment localPointLayerStyleFragment = new PointLayerStyleFragment();
      Bundle localBundle1 = new Bundle();
      localBundle1.putSerializable(path, styleModel);
      localPointLayerStyleFragment.setArguments(localBundle1);
      return localPointLayerStyleFragment;
    }
    if (position == 1)
    {
      SymbolStyleFragment localSymbolStyleFragment = new SymbolStyleFragment();
      Bundle localBundle2 = new Bundle();
      localBundle2.putSerializable(path, styleModel);
      localSymbolStyleFragment.setArguments(localBundle2);
      return localSymbolStyleFragment;
    }
    // Reached for position 2, the last of the three pages the base class counts.
    return PointDefaultStyleFragment.newInstance(styleModel);
  }
}
