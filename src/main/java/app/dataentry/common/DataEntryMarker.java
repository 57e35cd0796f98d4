package app.dataentry.common;

/**
 * Marker interface
 */

public interface DataEntryMarker {
}
