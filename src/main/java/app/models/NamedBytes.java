/*
 * Pairs a changeable file name with a fixed byte-array reference, stored uncopied.
 */
package app.models;

public final class NamedBytes {

    public String fileName;
    public final byte[] data;

    public  NamedBytes(
            String fileName, byte[] bytes) {
        this.fileName = fileName;
        data = bytes;
    }
}
