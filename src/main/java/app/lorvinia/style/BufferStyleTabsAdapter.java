/*
 * Builds the three style pages for an item whose style may carry a border. Page 0 edits the whole
 * model as a geofence style, and page 1 edits the border layer when the model is an OutlineLayer.
 * The remaining page comes from the lorvinia LayerStyleFragment factory. Titles follow the base
 * adapter, except that style value 2 gets its own tab label.
 */
package app.lorvinia.style;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import app.map.overlay.BaseLayer;
import app.map.overlay.DefaultLayer;
import app.map.overlay.OutlineLayer;
import app.lorvinia.style.layer.detail.LayerStyleFragment;
import app.style.geofence.GeofenceStyleFragment;
import com.zenvezo.discovermobile.R;

public final class BufferStyleTabsAdapter extends StyleTabsAdapter
{
  public BufferStyleTabsAdapter(Context context, FragmentManager fragmentManager, BaseLayer styleModel)
  {
    super(context, fragmentManager, styleModel);
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    // Same lookup as the base class, so a position that no style value maps to falls back to the
    // default tab title.
    int[] arrayOfInt = app.solver.EnumTables.styleTabsStyleValues();
    int i = arrayOfInt.length;
    for (int j = 0; j < i; j++)
    {
      int val = arrayOfInt[j];
      if (app.solver.EnumTables.ordinalToIndex(val) == position) {
        // The second style's tab has its own title in this adapter
        return context.getString(val == 2 ? R.string.buffer_tab : app.solver.EnumTables.toLabelResource(val));
      }
    }
    return context.getString(R.string.default_style_tab);
  }

  @Override
  public Fragment getItem(int position)
  {
    String path = "layer_style_arg";
    if (position == 0)
    {
      GeofenceStyleFragment localGeofenceStyleFragment = new GeofenceStyleFragment();
      Bundle localBundle1 = new Bundle();
      localBundle1.putSerializable(path, styleModel);
      localGeofenceStyleFragment.setArguments(localBundle1);
      return localGeofenceStyleFragment;
    }
    if (position == 1)
    {
      BaseLayer model = styleModel;
      // A model that is not an OutlineLayer has no border, so position 1 falls through to the same
      // factory page as position 2.
      if (model instanceof OutlineLayer)
      {
        DefaultLayer localDefaultLayer = ((OutlineLayer)model).border;
        // Throws if the OutlineLayer's border is null, so this page never gets a null argument.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localDefaultLayer, "styleModel.bufferStyle");
        app.style.layer.LayerStyleFragment localBufferStyleFragment = new app.style.layer.LayerStyleFragment();
        Bundle localBundle2 = new Bundle();
        localBundle2.putSerializable(path, localDefaultLayer);
        localBufferStyleFragment.setArguments(localBundle2);
        return localBufferStyleFragment;
      }
    }
    return LayerStyleFragment.Companion.newInstance(styleModel);
  }
}
