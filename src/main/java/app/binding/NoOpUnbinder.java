/*
 * A single shared Unbinder instance whose unbind method has an empty body.
 */
package app.binding;

import butterknife.Unbinder;

/**
 * Unbinder which does nothing.
 */
public final class NoOpUnbinder implements Unbinder {
  public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

  @Override public void unbind() { }
}
