/*
 * Empty interface; RecordingProgressTask requires its instance to also be a RecordingViewHolder.
 */
package app.media.player;

public interface RecordingListener {
}
