package app.common.logging;

/**
 * Receives text messages, for example for a log.
 */
public interface MessageSink {
    void send(String message);
}
