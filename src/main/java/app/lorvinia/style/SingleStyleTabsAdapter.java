/*
 * Presents one page, an opacity picker over the style model, used for items with no style type or
 * with a type whose index is 4 or unmatched.
 */
package app.lorvinia.style;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import app.map.overlay.BaseLayer;
import r1.b.a.b.a0.q.l.opacity.OpacityPickerFragment;

public final class SingleStyleTabsAdapter
  extends StyleTabsAdapter
{
  public SingleStyleTabsAdapter(Context context, FragmentManager fragmentManager, BaseLayer styleModel)
  {
    super(context, fragmentManager, styleModel);
  }

  @Override
  public Fragment getItem(int position)
  {
    // Every position returns the same picker, though the count of 1 keeps the pager at position 0.
    OpacityPickerFragment localOpacityPickerFragment = new OpacityPickerFragment();
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("layer_style_arg", styleModel);
    localOpacityPickerFragment.setArguments(localBundle);
    return localOpacityPickerFragment;
  }

  @Override
  public int getCount()
  {
    return 1;
  }

  @Override
  public int getDefaultPosition()
  {
    // -1 matches no tab, so the presenter's tab lookup finds nothing and selects no tab.
    return -1;
  }
}
