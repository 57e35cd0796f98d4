package com.zenvezo.discovermobile.sylemex_domain.usecases.rules.ids

/**
 * The value of a "Parameter" rule (CurrentDate, GPS_X, Photo, ...): the same enum as
 * [model.attribute.SpecialField].
 */
typealias Parameter = model.attribute.SpecialField
