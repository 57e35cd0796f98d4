package app.location.search;

/**
 * Passed as an unused constructor argument to the location search tasks.
 */
public abstract class LocationSearchParams {
}
