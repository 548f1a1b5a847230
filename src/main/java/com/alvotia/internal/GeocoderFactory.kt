/*
 * Builds an English-locale Geocoder from the held context, or returns null when the platform
 * reports no geocoder.
 */
package com.alvotia.internal

import android.location.Geocoder
import java.util.Locale

internal class GeocoderFactory(
    private val context: ContextHolder
) : () -> Geocoder? {
    override fun invoke(): Geocoder? {
        return if (Geocoder.isPresent()) {
            Geocoder(context.context, Locale.ENGLISH)
        } else {
            null
        }
    }
}
