/*
 * Holds a list of countries and an optional popup as one repository entry whose key never depends
 * on its contents, so every instance reports the same key.
 */
package com.cydaza.rider.domain.verification.countrydocument

import com.cydaza.rider.domain.payment.gateway.PopupDisplay
import com.cydaza.rider.domain.repository.Identifiable

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class CountryDocumentType(val items: List<Country>, val popupDisplay: PopupDisplay?) : Identifiable<String> {

    override val key: String
        get() = FIXED_KEY

    companion object {
        /**
         * The key getter reads this on each access, so reassigning it changes the key of all
         * instances.
         */
        var FIXED_KEY = "CountryDocumentTypeKey"
    }
}
