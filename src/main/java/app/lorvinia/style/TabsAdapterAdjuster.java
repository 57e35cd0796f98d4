package app.lorvinia.style;

import android.content.Context;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.viewpager.NonSwipeableViewPager;

import o1.m.a.d0;
import o1.m.a.j;

import app.map.overlay.BaseLayer;
import app.layer.type.MapTool;

import w1.l.b.p;

import x1.a.b0;

/**
 * Coroutine body that rebuilds the style view pager's adapter for the item's style type, then
 * hides and resets the presenter.
 */
@w1.j.n.a.e(c="com.zenvezo.discovermobile.lorvinia.style.StylePresenter$adjustViewPagerTabsAdapter$2", f="StylePresenter.kt", l={}, m="invokeSuspend")
public final class TabsAdapterAdjuster
extends w1.j.n.a.h implements p
{
  public b0 p$;
  public final StylePresenter presenter;

  public TabsAdapterAdjuster(StylePresenter presenter, w1.j.d paramContinuation)
  {
    super(2, paramContinuation);
    this.presenter = presenter;
  }

  // Builds a fresh instance bound to the same presenter and keeps the scope argument in p$.
  @Override
  public final w1.j.d<w1.h> f(Object value, w1.j.d<?> completion)
  {
    String key = "completion";
    w1.l.c.i.f(completion, key);
    TabsAdapterAdjuster localObject = new TabsAdapterAdjuster(presenter, completion);
    localObject.p$ = ((b0)value);
    return (w1.j.d<w1.h>) (w1.j.d) localObject;
  }

  // Creates a new instance and runs its body with w1.h.a.
  @Override
  public final Object d(Object value, Object paramObject2)
  {
    return ((TabsAdapterAdjuster)f(value, (w1.j.d)paramObject2)).g(w1.h.a);
  }

  @Override
  public final Object g(Object obj)
  {
    r1.f.a.b.c.p.e.y0(obj);
    StyleView styleView = presenter.getHost();
    if (styleView != null)
    {
      BaseLayer localObject = presenter.styleModel;
      StyleFragment styleFragment = (StyleFragment)styleView;
      w1.l.c.i.f(localObject, "styleModel");
      MapTool mapTool = styleFragment.spatialItem;
      String str = "spatialItem";
      if (mapTool == null) {
        w1.l.c.i.k(str);
        throw null;
      }
      // Worked example: a style type whose o1.f.a.g.h value is 2 gets ShapeStyleTabsAdapter. A
      // style type of 0 skips the lookup and gets SingleStyleTabsAdapter.
      int styleId = mapTool.getStyleType();
      // Without a context or an activity, the body stops with an exception and the old adapter
      // stays in place.
      Context context = styleFragment.z();
      if (context != null)
      {
        String contextName = "context!!";
        w1.l.c.i.b(context, contextName);
        j activity = styleFragment.w();
        if (activity != null)
        {
          w1.l.c.i.b(activity, "activity!!");
          d0 supportFragmentManager = activity.m();
          String fragmentManagerName = "activity!!.supportFragmentManager";
          w1.l.c.i.b(supportFragmentManager, fragmentManagerName);
          // Pick the tabs adapter matching the item's style type; an unset type gets the single tab
          StyleTabsAdapter tabsAdapter;
          switch (styleId != 0 ? o1.f.a.g.h(styleId) : -1)
          {
            case 0:
              tabsAdapter = new GroupStyleTabsAdapter(context, supportFragmentManager, localObject);
              break;
            case 1:
              tabsAdapter = new NodeStyleTabsAdapter(context, supportFragmentManager, localObject);
              break;
            case 2:
              tabsAdapter = new ShapeStyleTabsAdapter(context, supportFragmentManager, localObject);
              break;
            case 3:
              tabsAdapter = new BufferStyleTabsAdapter(context, supportFragmentManager, localObject);
              break;
            case 4:
              tabsAdapter = new SingleStyleTabsAdapter(context, supportFragmentManager, localObject);
              break;
            default:
              tabsAdapter = new SingleStyleTabsAdapter(context, supportFragmentManager, localObject);
              break;
          }
          // Stored on the fragment first, because expand() reads tabsAdapter from there to find
          // the default tab.
          styleFragment.tabsAdapter = tabsAdapter;
          NonSwipeableViewPager viewPager = (NonSwipeableViewPager)styleFragment._$_findCachedViewById(R.id.view_pager);
          String paramObject = "view_pager";
          w1.l.c.i.b(viewPager, paramObject);
          StyleTabsAdapter newTabsAdapter = styleFragment.tabsAdapter;
          if (newTabsAdapter != null)
          {
            viewPager.setAdapter(newTabsAdapter);
          }
          else
          {
            w1.l.c.i.k("tabsAdapter");
            throw null;
          }
        }
        else
        {
          w1.l.c.i.j();
          throw null;
        }
      }
      else
      {
        w1.l.c.i.j();
        throw null;
      }
    }
    // Runs whether or not a host was attached.
    presenter.hideAndReset();
    return w1.h.a;
  }
}
