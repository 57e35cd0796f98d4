/*
 * Wraps a BluetoothSocket and passes connect and input-stream calls straight through, while close
 * rethrows any failure without a checked throws clause.
 */
package app.bluetooth.fallback;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public class SocketWrapper {

    public final BluetoothSocket socket;

    public SocketWrapper(BluetoothSocket underlyingSocket) {
        super();
        this.socket = underlyingSocket;
    }

    public void close() {
        try {
            socket.close();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw, so the original exception, such as an IOException, reaches the
            // caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public void connect() throws IOException {
        socket.connect();
    }

    public InputStream getInputStream() throws IOException {
        InputStream resourceAsInputStream = socket.getInputStream();
        // Throws if the socket hands back a null stream, rather than passing null on.
        Intrinsics.checkExpressionValueIsNotNull(resourceAsInputStream, "underlyingSocket.inputStream");
        return resourceAsInputStream;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchanged.
        throw (T) thrown;
    }
}
