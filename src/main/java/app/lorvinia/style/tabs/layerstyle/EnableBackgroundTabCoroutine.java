package app.lorvinia.style.tabs.layerstyle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that enables the background tab of a tabbed style fragment
 * after a default pattern is changed to a custom one. The fragment restyles the tab on the main thread.
 */
public final class EnableBackgroundTabCoroutine
extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object>
{
  public CoroutineScope p$;
  public final TabbedLayerStyleFragment fragment;

  public EnableBackgroundTabCoroutine(TabbedLayerStyleFragment fragment, Continuation completion)
  {
    super(2, completion);
    this.fragment = fragment;
  }

  // Builds a fresh instance for the same fragment and keeps the scope argument in p$.
  @Override
  public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion)
  {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
    EnableBackgroundTabCoroutine coroutine = new EnableBackgroundTabCoroutine(fragment, completion);
    coroutine.p$ = (CoroutineScope) value;
    return (Continuation<kotlin.Unit>) (Continuation) coroutine;
  }

  @Override
  public final Object invoke(Object value, Object completion)
  {
    return ((EnableBackgroundTabCoroutine) (Continuation) create(value, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj)
  {
    kotlin.ResultKt.throwOnFailure(obj);
    fragment.enableBackgroundTab();
    return kotlin.Unit.INSTANCE;
  }
}
