/*
 * Carries the affected table's name alongside the message.
 */
package com.zenvezo.discovermobile.sylemex_data.projectprocessing.base

class SanitizationException(message: String?, val tableName: String) : Exception(message)
