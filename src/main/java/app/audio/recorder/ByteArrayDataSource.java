/*
 * Serves an in-memory byte array to MediaPlayer as a MediaDataSource, so audio can play without a
 * file.
 */
package app.audio.recorder;

import android.media.MediaDataSource;

public final class ByteArrayDataSource extends MediaDataSource {

    public final byte[] buffer;

    public ByteArrayDataSource(byte[] buffer) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(buffer, "buffer");
        this.buffer = buffer;
    }

    @Override
    public int readAt(long pos, byte[] buffer, int offset, int size) {
        byte[] buf = this.buffer;
        long length = (long) buf.length;
        // Returning -1 at or past the end signals end of stream to the media framework.
        if (pos >= length) {
            return -1;
        } else {
            // clamp the read so it does not run past the end of the buffer
            if (((long) size) + pos > length) {
                // Example: length 100, pos 90, size 20 gives size 20 - (110 - 100) = 10, copying
                // bytes 90 to 99.
                size -= (int) ((((long) size) + pos) - length);
            }

            System.arraycopy(this.buffer, (int) pos, buffer, offset, size);
            return size;
        }
    }

    @Override
    public long getSize() {
        return (long) this.buffer.length;
    }

    /**
     * Nothing to release; the array is only held by reference.
     */
    @Override
    public void close() {
    }
}
