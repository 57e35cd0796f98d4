package app.ui.opacity.listener;

/**
 * Receives changes of an integer progress value.
 */
public interface ProgressChangeListener {
    /**
     * OpacitySeekListener treats progress as 0–255, inverted from alpha.
     */
    void onProgressChanged(int progress);
}
