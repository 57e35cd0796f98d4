package app.bluetooth.events;

/**
 * Outcome callbacks for a connection attempt; exactly one is expected per attempt.
 */
public interface ConnectionListener {
    void onConnected();

    // Called when you failed to connect for whatever reason
    void onConnectionFailed();
}
