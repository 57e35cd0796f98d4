/*
 * Keeps the resume state for a suspended call to TabHighlighter.setTabHighlighted. When the
 * awaited work finishes, invokeSuspend stores the result and calls setTabHighlighted again with
 * this object as its continuation, passing null, zero and false for the ordinary arguments.
 */
package app.lorvinia.style.tabs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.zenvezo.discovermobile.lorvinia.style.tabs.StyleUIAdjuster",
    f = "StyleUIAdjuster.kt",
    l = {21},
    m = "setTabClickable")
public final class SetTabClickableContinuation extends ContinuationImpl {
  public Object colorState;
  public int colorResId;
  public boolean clickable;
  public Object tab;
  public Object context;
  public int tabIndex;
  public Object tabGroup;
  public Object tabView;
  public int label;
  public Object result;
  public final TabHighlighter styleUIAdjuster;

  public SetTabClickableContinuation(
      TabHighlighter styleUIAdjuster,
      Continuation continuation) {
    super(continuation);
    this.styleUIAdjuster = styleUIAdjuster;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label marks the call as a resume. By the Kotlin coroutine
    // convention, the callee then reuses this object instead of wrapping it in a new continuation.
    this.label |= Integer.MIN_VALUE;
    return this.styleUIAdjuster.setTabHighlighted(null, null, 0, false, this);
  }
}
