/*
 * Rows of the country list, each either the shared loading placeholder or a wrapper around one
 * supported country.
 */
package app.documentvalidation2

import identity.documents.SupportedDocumentCountry

sealed class SelectCountryItem {

    object LoadingItem : SelectCountryItem()

    class CountryItem(val supportedDocumentCountry: SupportedDocumentCountry) : SelectCountryItem()
}
