package com.zenvezo.discovermobile.sensors.bluetooth.exceptions

import app.bluetooth.status.ConnectionError

/**
 * Exception carrying the error reported for a bluetooth device.
 */
data class BluetoothDeviceException(
    val bluetoothDeviceError: ConnectionError
) : RuntimeException()
