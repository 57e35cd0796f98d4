/*
 * Builds a second socket from the wrapped socket's remote device by reflection, and routes
 * connect, close and input-stream calls to it instead of the original.
 */
package app.bluetooth.fallback

import android.bluetooth.BluetoothSocket
import com.zenvezo.discovermobile.sensors.bluetooth.exceptions.FallbackException
import java.io.InputStream

class RfcommFallbackSocket(tmp: BluetoothSocket) : SocketWrapper(tmp) {
    private val fallbackSocket: BluetoothSocket? = try {
        val c: Class<*>? = tmp.remoteDevice.javaClass
        val m = c!!.getMethod("createRfcommSocket", *arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
        // Lookup, call or cast failures become FallbackException, so construction fails rather
        // than leaving the field null.
        m.invoke(tmp.remoteDevice, 1) as BluetoothSocket
    } catch (e: Exception) {
        throw FallbackException(e)
    }

    override fun close() = fallbackSocket!!.close()

    override fun connect() = fallbackSocket!!.connect()

    override fun getInputStream(): InputStream {
        return fallbackSocket!!.inputStream
    }
}
