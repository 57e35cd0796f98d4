/*
 * Shared mutable holder; listeners read its view at each callback.
 */
package app.path.created;

import app.lorvinia.controller.ExpanderManager;

public final class PathTrackingState {
    public PathLineActionHost view;
    public ExpanderManager pathTracker;
}
