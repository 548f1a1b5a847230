/*
 * Sources a NordaVan UI location can come from, each with its string value.
 */
package com.cydaza.rider.domain.nordaVan

enum class NordaVanUILocationSource(val value: String) {
    SLIDER("slider"),
    MAP("map"),
    AUTOCOMPLETE("autocomplete")
}
