package com.cydaza.rider.extension

import com.cydaza.rider.domain.analytics.EventParamValue

/**
 * Builders of analytics event property values for the older presentation events; each wraps one
 * value the way toValue does.
 */
object EventValues {

    fun fromString(value: String): EventParamValue<String> = value.toValue()

    fun <T> wrap(value: T): EventParamValue<T> = value.toValue()
}
