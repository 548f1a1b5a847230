/*
 * Wraps each supported country, in order, in a country list item for the country selection
 * adapter.
 */
package app.documentvalidation2

import identity.documents.SupportedDocumentCountry

internal fun List<SupportedDocumentCountry>.toItems(): List<SelectCountryItem> =
    toCountryItems()

internal fun List<SupportedDocumentCountry>.toCountryItems(): List<SelectCountryItem> =
    map { SelectCountryItem.CountryItem(it) }
