/*
 * Extension functions map each AssetProvider to its vehicle Section and to a reference code
 * prefix; an Unknown provider has no Section and returns null.
 */
package com.cydaza.movo.domain.configuration

import tos.Section

fun AssetProvider.associatedService(): Section? = when (this) {
    AssetProvider.Movo -> Section.VehicleSection.Movo
    AssetProvider.Wible -> Section.VehicleSection.Wible
    AssetProvider.Cooltra -> Section.VehicleSection.Cooltra
    is AssetProvider.Unknown -> null
}

/**
 * Only Movo gets a prefix; every other provider returns an empty string, so prepending the result
 * leaves their codes unchanged.
 */
fun AssetProvider.referenceCodePrefix(): String =
    when (this) {
        is AssetProvider.Movo -> "M#"
        is AssetProvider.Wible,
        is AssetProvider.Cooltra,
        is AssetProvider.Unknown -> ""
    }
