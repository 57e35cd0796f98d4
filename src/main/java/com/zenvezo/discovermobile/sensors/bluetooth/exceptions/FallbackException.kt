package com.zenvezo.discovermobile.sensors.bluetooth.exceptions

/**
 * Wraps the exception that caused a fallback.
 */
class FallbackException(
    cause: Exception?
) : RuntimeException(cause)
