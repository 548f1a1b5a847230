package com.cydaza.rider.domain.analytics

/**
 * The app's analytics event, property name and property value (analytics2) under the names the
 * older presentation events use.
 */
typealias AnalyticsEvent = analytics2.AnalyticsEvent

typealias EventKey = analytics2.AnalyticsPropertyName

typealias EventParamValue<T> = analytics2.AnalyticsValue<T>
