/*
 * Supplies the three pages for a line-type style: page 0 is the line layer editor, page 1 a base
 * style editor, and any other position the default line style page from its factory. The first two
 * fragments get the style model in their arguments under layer_style_arg.
 */
package app.lorvinia.style;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import app.map.overlay.BaseLayer;
import app.style.base2.BaseStyleFragment;
import app.ui.style.defaultline.DefaultStyleFragment;
import app.ui.style.linelayer.LineLayerStyleFragment;

public final class NodeStyleTabsAdapter extends StyleTabsAdapter
{
  public NodeStyleTabsAdapter(Context context, FragmentManager fragmentManager, BaseLayer styleModel)
  {
    super(context, fragmentManager, styleModel);
  }

  @Override
  public Fragment getItem(int position)
  {
    String path = "layer_style_arg";
    if (position == 0)
    {
      LineLayerStyleFragment localLineLayerStyleFragment = new LineLayerStyleFragment();
      Bundle localBundle1 = new Bundle();
      localBundle1.putSerializable(path, styleModel);
      localLineLayerStyleFragment.setArguments(localBundle1);
      return localLineLayerStyleFragment;
    }
    if (position == 1)
    {
      BaseStyleFragment localBaseStyleFragment = new BaseStyleFragment();
      Bundle localBundle2 = new Bundle();
      localBundle2.putSerializable(path, styleModel);
      localBaseStyleFragment.setArguments(localBundle2);
      return localBaseStyleFragment;
    }
    // Reached for position 2, since the inherited count keeps positions within 0 to 2.
    return DefaultStyleFragment.newInstance(styleModel);
  }
}
