/*
 * Marker contract for the presenter; it adds nothing to ExpanderActions.
 */
package app.lorvinia.style;

import app.ui.lorvinia.ExpanderActions;

public abstract interface StylePresenterContract
  extends ExpanderActions
{}
