/*
 * Connects to a paired Bluetooth device by name over RFCOMM and feeds its bytes to an NmeaParser.
 * The constructor resolves the bonded device and its service UUIDs, and throws
 * BluetoothDeviceException with a ConnectionError when a check fails. run() tries the UUIDs in
 * order. When a plain connect fails it retries through RfcommFallbackSocket, then hands the first
 * connected socket to readMessages(). State goes out through the parser's manager: CONNECTING with
 * ready cleared at start, then CONNECTED with ready set once the first data arrives.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import com.zenvezo.discovermobile.sensors.bluetooth.exceptions.BluetoothDeviceException;
import com.zenvezo.discovermobile.sensors.bluetooth.exceptions.FallbackException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.map.util.MapDomainUtils;
import app.location.external.ConnectionState;
import app.location.external.NmeaParser;
import app.bluetooth.adapter.BluetoothAdapterHolder;
import app.bluetooth.fallback.RfcommFallbackSocket;
import app.bluetooth.fallback.SocketWrapper;
import app.bluetooth.status.ConnectionError;

import kotlin.text.Charsets;

public final class BluetoothConnectionThread extends Thread {
	public BluetoothDevice bluetoothDevice;
	public List<UUID> serviceUuids;
	public SocketWrapper socket;
	/**
	 * Index of the next UUID to try. It is a field, so it only moves forward and each UUID is
	 * tried at most once per instance.
	 */
	public int uuidIndex;
	/**
	 * Set when the first bytes arrive, so CONNECTED is sent once per run rather than on every
	 * read.
	 */
	public boolean connectedNotified;
	public final NmeaParser dataReceiver;

	public BluetoothConnectionThread(String deviceName, NmeaParser dataReceiver) {
		this.dataReceiver = dataReceiver;

		// Only spaces are stripped, so a name of "  " fails here as NO_DEVICE.
		if (deviceName == null || deviceName.replace(" ", "").isEmpty()) {
			throw new BluetoothDeviceException(ConnectionError.NO_DEVICE);
		}

		if (BluetoothAdapterHolder.isBluetoothOff()) {
			throw new BluetoothDeviceException(ConnectionError.BLUETOOTH_DISABLED);
		} else if (!BluetoothAdapterHolder.getBondedDeviceNames().contains(deviceName)) {
			throw new BluetoothDeviceException(ConnectionError.NOT_PAIRED);
		}

		BluetoothAdapter adapter = BluetoothAdapterHolder.adapter;
		Set<BluetoothDevice> bondedDevices = adapter != null ? adapter.getBondedDevices() : null;

		BluetoothDevice bluetoothDevice = null;
		if (bondedDevices != null) {
			for (BluetoothDevice device : bondedDevices) {
				// If several bonded devices share the name, the first in the set's iteration order
				// wins.
				if (deviceName.equals(device.getName())) {
					bluetoothDevice = device;
					break;
				}
			}
		}

		if (bluetoothDevice == null) {
			throw new BluetoothDeviceException(ConnectionError.NOT_PAIRED);
		}

		this.bluetoothDevice = bluetoothDevice;
		BluetoothDevice device = bluetoothDevice;

		List<UUID> uuids = new ArrayList<>();
		ParcelUuid[] parcelUuids = device.getUuids();
		if (parcelUuids != null) {
			for (ParcelUuid parcelUuid : parcelUuids) {
				uuids.add(parcelUuid.getUuid());
			}
		}
		serviceUuids = uuids;

		// A device whose getUuids() returns null also ends up here with an empty list.
		if (serviceUuids.isEmpty()) {
			throw new BluetoothDeviceException(ConnectionError.NO_UUID);
		}
	}

	/**
	 * Loops until an exception ends it and never returns normally. Each read of up to 1024 bytes
	 * is decoded as UTF-8 and passed straight to parseNmea, so a sentence or a multibyte character
	 * may be split across calls.
	 */
	public final void readMessages(SocketWrapper socket) throws IOException {
		final InputStream mmInStream = socket.getInputStream();
		final byte[] buffer = new byte[1024];
		int bytes;

		while (true) {
			// Reset on each outer pass, so the 10-second window restarts after every chunk. For
			// example, data at t=0 and then silence until t=10.001 s gives EMPTY_MESSAGE, as long
			// as Bluetooth is on.
			long startsEmptyDate = 0;
			try {
				// Wait for data; fail if none arrives for 10 seconds while Bluetooth is on
				while (mmInStream.available() == 0) {
					if (startsEmptyDate == 0 && startsEmptyDate > -1) {
						startsEmptyDate = System.currentTimeMillis();
					} else if (startsEmptyDate > 0 && System.currentTimeMillis() - startsEmptyDate > 10000 && !BluetoothAdapterHolder.isBluetoothOff()) {
						throw new BluetoothDeviceException(ConnectionError.EMPTY_MESSAGE);
					}
				}

				if (!connectedNotified) {
					connectedNotified = true;
					dataReceiver.manager.ready = true;
					MapDomainUtils.sendGpsConnectionError(dataReceiver.manager.context, ConnectionState.CONNECTED);
				}

				bytes = mmInStream.read(buffer);
				String message = new String(buffer, 0, bytes, Charsets.UTF_8);

				dataReceiver.parseNmea(message);
			} catch (IOException e) {
				throw e;
			}
		}
	}

	@Override
	public void run() {
		// Reset so each run reports CONNECTING and marks the manager ready only after data flows
		// again.
		connectedNotified = false;
		dataReceiver.manager.ready = false;
		MapDomainUtils.sendGpsConnectionError(dataReceiver.manager.context, ConnectionState.CONNECTING);

		boolean connectedSuccessfully = false;
		// Try the service UUIDs in turn until one of them connects
		while (uuidIndex < serviceUuids.size()) {
			final UUID uuid = serviceUuids.get(uuidIndex++);
			final BluetoothSocket tmp;
			try {
				tmp = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
			} catch (IOException e) {
				throw sneakyThrow(e);
			}
			socket = new SocketWrapper(tmp);

			// Checked between creating the socket and the blocking connect, so an interrupt during
			// setup closes the socket without connecting.
			if (isInterrupted()) {
				closeQuietly(socket);
				return;
			}

			// Cancel discovery before connecting
			BluetoothAdapter bluetoothAdapter = BluetoothAdapterHolder.INSTANCE.adapter;
			// Discovery is cancelled because an active scan slows or disrupts an RFCOMM connect.
			if (bluetoothAdapter != null) {
				bluetoothAdapter.cancelDiscovery();
			}

			try {
				if (socket != null) socket.connect();
			} catch (IOException e) {
				try {
					if (isInterrupted()) {
						closeQuietly(socket);
						return;
					}

					// The fallback wraps the same underlying BluetoothSocket. If it also fails,
					// the loop moves on to the next UUID.
					socket = new RfcommFallbackSocket(socket.socket);
					if (socket != null) socket.connect();
				} catch (FallbackException | IOException ignored) {
					closeQuietly(socket);
					// The fallback closes only its own socket; the first one is closed here too.
					closeQuietly(new SocketWrapper(tmp));
					continue;
				}
			}

			connectedSuccessfully = true;
			break;
		}

		// Catches an interrupt that arrived while the last connect attempt was running.
		if (isInterrupted()) {
			closeQuietly(socket);
			return;
		}

		if (connectedSuccessfully) {
			if (socket == null) return;

			try {
				readMessages(socket);
			} catch (IOException e) {
				// If closing fails, that error propagates instead of MESSAGE_READ_ERROR.
				if (socket != null) try {
					socket.close();
				} catch (Exception closeError) {
					throw sneakyThrow(closeError);
				}
				throw new BluetoothDeviceException(ConnectionError.MESSAGE_READ_ERROR);
			} catch (BluetoothDeviceException e) {
				closeQuietly(socket);
				throw e;
			}
		} else {
			// Reached once every remaining UUID has failed both the plain and the fallback
			// connect.
			throw new BluetoothDeviceException(ConnectionError.CANNOT_CONNECT);
		}
	}

	/**
	 * Close errors are swallowed so that cleanup cannot replace the return or exception already
	 * under way.
	 */
	private static void closeQuietly(SocketWrapper socket) {
		if (socket == null) return;
		try {
			socket.close();
		} catch (Exception ignored) {
		}
	}

	// Rethrows a checked exception unchanged, since run() cannot declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
