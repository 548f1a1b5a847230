/*
 * The contract the presenter uses to drive the screen. showLoading, showCountries and
 * updateCountries each replace the list, while showContent and showError switch the header, error
 * group and continue button.
 */
package app.documentvalidation2

import app.ui.base.StatefulView
import identity.documents.SupportedDocumentCountry

interface SelectCountryView : StatefulView {
    fun scrollToPosition(position: Int)
    fun updateCountries(supportedCountries: List<SupportedDocumentCountry>)
    fun showLoading(loadingItemList: List<SelectCountryItem.LoadingItem>)
    fun showContent()
    fun showCountries(supportedCountries: List<SupportedDocumentCountry>)
    fun showError()
}
