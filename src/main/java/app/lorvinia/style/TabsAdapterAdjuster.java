/*
 * Main-thread coroutine body that picks the tabs adapter for the host's map item, stores it on the
 * StyleFragment, sets it on the view pager, then calls hideAndReset on the presenter. The adapter
 * choice comes from the item's priority value passed through EnumTables.ordinalToIndex.
 * StylePresenter.expand later reads the stored adapter for its default position, so this body must
 * have run first. With no host, nothing is built and only hideAndReset runs.
 */
package app.lorvinia.style;

import android.content.Context;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.viewpager.NonSwipeableViewPager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.map.overlay.BaseLayer;
import app.layer.type.MapTool;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * A two-argument suspend lambda: the first argument is the coroutine scope and the second is the
 * continuation to resume.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c="com.zenvezo.discovermobile.lorvinia.style.StylePresenter$adjustViewPagerTabsAdapter$2", f="StylePresenter.kt", l={}, m="invokeSuspend")
public final class TabsAdapterAdjuster
extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object>
{
  // Scope the lambda runs in, set by create; the body never reads it.
  public CoroutineScope p$;
  public final StylePresenter presenter;

  public TabsAdapterAdjuster(StylePresenter presenter, kotlin.coroutines.Continuation paramContinuation)
  {
    super(2, paramContinuation);
    this.presenter = presenter;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion)
  {
    String key = "completion";
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, key);
    // Each launch gets a fresh copy bound to the given scope and completion, so this instance's
    // fields are not reused between runs.
    TabsAdapterAdjuster localObject = new TabsAdapterAdjuster(presenter, completion);
    localObject.p$ = ((CoroutineScope)value);
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) localObject;
  }

  // Creates a new instance and runs its body with kotlin.Unit.INSTANCE.
  @Override
  public final Object invoke(Object value, Object paramObject2)
  {
    return ((TabsAdapterAdjuster)(kotlin.coroutines.Continuation)create(value, (kotlin.coroutines.Continuation)paramObject2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj)
  {
    // Rethrows if the resumed value is a failure result; otherwise the value is ignored.
    kotlin.ResultKt.throwOnFailure(obj);
    StyleView styleView = presenter.getHost();
    if (styleView != null)
    {
      BaseLayer localObject = presenter.styleModel;
      StyleFragment styleFragment = (StyleFragment)styleView;
      // Throws if the presenter has no style model, because every adapter is built around it.
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(localObject, "styleModel");
      MapTool mapTool = styleFragment.spatialItem;
      String str = "spatialItem";
      // spatialItem must be set on the fragment before this runs, or this throws.
      if (mapTool == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
      }
      // Worked example: a style type whose EnumTables.ordinalToIndex value is 2 gets ShapeStyleTabsAdapter. A
      // style type of 0 skips the lookup and gets SingleStyleTabsAdapter.
      int styleId = mapTool.getPriority();
      Context context = styleFragment.getContext();
      if (context != null)
      {
        String contextName = "context!!";
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, contextName);
        // The activity is only checked for null; pages use the fragment's child manager, so they
        // live inside StyleFragment.
        FragmentActivity activity = styleFragment.getActivity();
        if (activity != null)
        {
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
          FragmentManager supportFragmentManager = styleFragment.getChildFragmentManager();
          String fragmentManagerName = "activity!!.supportFragmentManager";
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, fragmentManagerName);
          // Pick the tabs adapter matching the item's style type; an unset type gets the single tab
          StyleTabsAdapter tabsAdapter;
          // Mapping: ordinalToIndex 0 gives Group, 1 Node, 2 Shape, 3 Buffer, and 4 or any other
          // index Single.
          switch (styleId != 0 ? app.solver.EnumTables.ordinalToIndex(styleId) : -1)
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
          // Stored so StylePresenter.expand can read its default position.
          styleFragment.tabsAdapter = tabsAdapter;
          NonSwipeableViewPager viewPager = (NonSwipeableViewPager)styleFragment.requireView().findViewById(R.id.view_pager);
          String paramObject = "view_pager";
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewPager, paramObject);
          StyleTabsAdapter newTabsAdapter = styleFragment.tabsAdapter;
          if (newTabsAdapter != null)
          {
            viewPager.setAdapter(newTabsAdapter);
          }
          else
          {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tabsAdapter");
            throw null;
          }
        }
        else
        {
          kotlin.jvm.internal.Intrinsics.throwNpe();
          throw null;
        }
      }
      else
      {
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
      }
    }
    // Runs whether or not a host existed, so it is called even when no adapter was set.
    presenter.hideAndReset();
    return kotlin.Unit.INSTANCE;
  }
}
