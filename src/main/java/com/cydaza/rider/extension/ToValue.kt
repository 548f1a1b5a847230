package com.cydaza.rider.extension

import com.cydaza.rider.domain.analytics.EventParamValue

/**
 * Wraps a single value as an analytics event property value.
 */
fun <T> T.toValue(): EventParamValue<T> = EventParamValue(this)

/**
 * A list is sent as the property's value list, one entry per element.
 */
@JvmName("listToValue")
fun <T> List<T>.toValue(): EventParamValue<T> = EventParamValue(valueList = this)
