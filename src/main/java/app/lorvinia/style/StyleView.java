/*
 * Marker interface for the style sheet's view, adding nothing to ExpanderEventListener.
 */
package app.lorvinia.style;

import app.ui.lorvinia.ExpanderEventListener;

public abstract interface StyleView
  extends ExpanderEventListener
{}
