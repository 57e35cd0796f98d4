/*
 * Serves an in-memory byte array through MediaDataSource, copying each requested range straight
 * from it.
 */
package app.media.player;

import android.media.MediaDataSource;

public final class ByteArrayMediaSource extends MediaDataSource {
    public final byte[] buffer;

    public ByteArrayMediaSource(byte[] buffer) {
        super();
        this.buffer = buffer;
    }

    @Override
    public long getSize() {
        return (long)this.buffer.length;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        byte[] source = this.buffer;
        long length = (long)source.length;
        // Returning -1 signals end of data once position reaches the array length.
        if (position >= length) {
            return -1;
        }
        long end = (long)size + position;
        // Clamps the read to the tail: with length 10, position 8 and size 5, end is 13, so only 2
        // bytes are copied.
        if (end > length) {
            size -= (int)(end - length);
        }

        System.arraycopy(source, (int)position, buffer, offset, size);
        return size;
    }

    @Override
    public void close() {

    }
}
