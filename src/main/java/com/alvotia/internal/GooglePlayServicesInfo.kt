/*
 * Immutable value holding a nullable Google Play services version number.
 */
package com.alvotia.internal

data class GooglePlayServicesInfo (
    val googlePlayServicesVersion : Int?
)
