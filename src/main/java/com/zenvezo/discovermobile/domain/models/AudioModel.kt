package com.zenvezo.discovermobile.domain.models

/**
 * A recorded audio note: its file name and bytes. It is the same class as [app.models.NamedBytes],
 * the value an audio field holds.
 */
typealias AudioModel = app.models.NamedBytes
