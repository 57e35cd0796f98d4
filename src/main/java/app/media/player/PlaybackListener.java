/*
 * Empty interface; PlaybackProgressTask only works when its instance is also a
 * RecordingViewHolder.
 */
package app.media.player;

public interface PlaybackListener {
}
