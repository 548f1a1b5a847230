/*
 * Declares the confirmation screen's view contract: showing a label name, suggestions or search,
 * plus a Source enum.
 */
package com.cydaza.rider.presentation.zensaro.confirmation

import com.cydaza.rider.presentation.base.BaseView

interface ZensaRoConfirmationView : BaseView {

    fun showLabelName(name: String)
    fun showSuggestions()
    fun showSearch()

    enum class Source {
        VEHICLE_SELECTOR, SUGGESTIONS, SEARCH
    }
}
