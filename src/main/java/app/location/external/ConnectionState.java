/*
 * The stages of an external GPS connection; handleError in BrineTiaManager reports FAILED.
 */
package app.location.external;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    FAILED
}
