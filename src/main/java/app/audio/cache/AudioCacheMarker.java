/*
 * Declares an empty marker interface with no members for the audio cache package.
 */
package app.audio.cache;

public interface AudioCacheMarker {
}
