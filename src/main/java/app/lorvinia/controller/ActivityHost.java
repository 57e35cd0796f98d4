package app.lorvinia.controller;

/**
 * Declares no members; FabVisibilityUpdater casts every host to MainActivity before use.
 */
public interface ActivityHost {
}
