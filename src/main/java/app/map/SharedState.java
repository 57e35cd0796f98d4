/*
 * Holds a single static MainView reference that any code can read or replace.
 */
package app.map;

import app.location.gps.MainView;

public abstract class SharedState {
  public static MainView services;
}
