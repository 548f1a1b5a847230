/*
 * Maps a label's type to the readable name that the analytics events send as their type property.
 */
package com.cydaza.rider.presentation.zensaro

import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.estimate.GarneViaType

fun GarneVia.typeName() =
    when (type) {
        is GarneViaType.Text -> "free text"
        is GarneViaType.Option -> "dropdown"
    }
