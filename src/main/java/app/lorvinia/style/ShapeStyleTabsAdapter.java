/*
 * Supplies the three pages for a polygon-type style: page 0 is a nested polygon style tabs
 * fragment, page 1 a theme fragment, and any other position the polygon default style page from
 * its factory. The first two pages get the style model under layer_style_arg.
 */
package app.lorvinia.style;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import app.map.overlay.BaseLayer;
import app.map.style.defaults.PolygonStyleFragment;
import app.lorvinia.style.tabs.polygon.layerstyle.PolygonStyleTabsFragment;
import app.ui.themefragment.ThemeFragment;

public final class ShapeStyleTabsAdapter extends StyleTabsAdapter
{
  public ShapeStyleTabsAdapter(Context context, FragmentManager fragmentManager, BaseLayer styleModel)
  {
    super(context, fragmentManager, styleModel);
  }

  @Override
  public Fragment getItem(int position)
  {
    String path = "layer_style_arg";
    if (position == 0)
    {
      PolygonStyleTabsFragment localPolygonStyleTabsFragment = new PolygonStyleTabsFragment();
      Bundle localBundle1 = new Bundle();
      localBundle1.putSerializable(path, styleModel);
      localPolygonStyleTabsFragment.setArguments(localBundle1);
      return localPolygonStyleTabsFragment;
    }
    if (position == 1)
    {
      ThemeFragment localThemeFragment = new ThemeFragment();
      Bundle localBundle2 = new Bundle();
      localBundle2.putSerializable(path, styleModel);
      localThemeFragment.setArguments(localBundle2);
      return localThemeFragment;
    }
    // Position 2, the last page that the inherited count of 3 allows.
    return PolygonStyleFragment.newInstance(styleModel);
  }
}
