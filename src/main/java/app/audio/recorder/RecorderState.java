/*
 * States of the recorder and the player, including a paused form of each.
 */
package app.audio.recorder;

public enum RecorderState {
    RECORDING,
    PLAYING,
    NO_ACTION,
    RECORDING_PAUSED,
    PLAYING_PAUSED
}
