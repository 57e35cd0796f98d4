package app.lorvinia.style;

import android.content.Context;

import o1.m.a.d0;
import o1.m.a.m0;

import app.map.overlay.BaseLayer;

/**
 * Base for the style tab adapters. It holds the context and model, shows three pages, and titles
 * them from the style values.
 */
public abstract class StyleTabsAdapter extends m0
{
  public final Context context;
  public final BaseLayer styleModel;

  public StyleTabsAdapter(Context context, d0 fragmentManager, BaseLayer styleModel)
  {
    super(fragmentManager, 1);
    this.context = context;
    this.styleModel = styleModel;
  }

  /**
   * Always three pages, indexes 0 to 2, whatever the number of style values.
   */
  @Override
  public int c()
  {
    o1.f.a.g.com$zenvezo$discovermobile$lorvinia$style$StyleTabsAdapter$Style$s$values();
    return 3;
  }

  /**
   * Returns the title of the style value whose o1.f.a.g.h result equals position. No match gives
   * the fallback string.
   */
  @Override
  public CharSequence d(int position)
  {
    int[] stylesArr = o1.f.a.g.com$zenvezo$discovermobile$lorvinia$style$StyleTabsAdapter$Style$s$values();
    for (int valInt = 0; valInt < stylesArr.length; valInt++)
    {
      int val = stylesArr[valInt];
      if (o1.f.a.g.h(val) == position) {
        return context.getString(o1.f.a.g.D(val));
      }
    }
    return context.getString(2131689644);
  }

  /**
   * The tab selected when expand() rejects an untitled style. Subclasses may override it.
   */
  public int getDefaultPosition()
  {
    return 1;
  }
}
