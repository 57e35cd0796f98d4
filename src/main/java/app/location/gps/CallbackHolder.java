/*
 * Holds two no-argument callbacks; only the primary one has a setter, and the secondary is
 * assigned through its public field.
 */
package app.location.gps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackHolder {
  public Function0<Unit> primaryCallback;
  public Function0<Unit> secondaryCallback;

  public final void setPrimaryCallback(Function0<Unit> method) {
    this.primaryCallback = method;
  }
}
