/*
 * Coroutine body that sets a view's text color to the color resource colorRes, resolved through
 * the context's resources and theme. create copies the captured view, context and color id into a
 * new instance bound to the given completion and scope. invokeSuspend applies the color when the
 * coroutine runs, and invoke applies the same color directly without going through create. It
 * never suspends and always returns Unit.
 */
package app.lorvinia.style.tabs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(
    c = "com.zenvezo.discovermobile.lorvinia.style.tabs.StyleUIAdjuster$setTabClickable$2",
    f = "StyleUIAdjuster.kt",
    l = {},
    m = "invokeSuspend")
public final class SetTabTextColor extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public CoroutineScope p$;
  // Cast to TextView when the color is applied, so any other kind of View throws
  // ClassCastException.
  public final View view;
  public final Context context;
  // Color resource id; it is resolved with the context theme, so colors that depend on the theme
  // come out right.
  public final int colorRes;

  public SetTabTextColor(View view,
      Context context, int i, Continuation continuation) {
    super(2, continuation);
    this.view = view;
    this.context = context;
    this.colorRes = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Continuation<? super Unit> obj3 = (Continuation) obj2;
    Intrinsics.checkParameterIsNotNull(obj3, "completion");
    View view = this.view;
    Context context = this.context;
    int i = this.colorRes;
    obj3.getContext();

    CoroutineScope p$ = (CoroutineScope) obj;

    // Unit is never a failed result, so this check never throws and the color is always applied.
    ResultKt.throwOnFailure(Unit.INSTANCE);
    ((TextView) view).setTextColor(context.getResources().getColor(i, context.getTheme()));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure, so the view is recolored only on a
    // normal start.
    ResultKt.throwOnFailure(obj);
    ((TextView) this.view).setTextColor(this.context.getResources().getColor(this.colorRes, this.context.getTheme()));
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    Intrinsics.checkParameterIsNotNull(continuation, "completion");
    SetTabTextColor setTabTextColor = new SetTabTextColor(this.view, this.context, this.colorRes, continuation);
    setTabTextColor.p$ = (CoroutineScope) obj;
    return (Continuation<Unit>) (Continuation) setTabTextColor;
  }
}
