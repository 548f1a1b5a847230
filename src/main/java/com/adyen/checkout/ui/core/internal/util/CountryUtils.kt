/*
 * Turns the shared country list into picker models whose names are localized for the shopper, then
 * sorts them, by default alphabetically by that localized name.
 */
package com.adyen.checkout.ui.core.internal.util

import com.adyen.checkout.ui.core.internal.ui.model.CountryModel
import java.util.Comparator
import java.util.Locale

internal object CountryUtils {

    @Suppress("MaxLineLength")
    fun getLocalizedCountries(
        shopperLocale: Locale,
        allowedISOCodes: List<String>? = null,
        comparator: Comparator<CountryModel> = compareBy { it.countryName },
    ): List<CountryModel> {
        // A null allowedISOCodes is passed straight to getCountries, and sorting runs after
        // localization, so the default order follows translated names rather than ISO codes.
        return com.adyen.checkout.components.util.CountryUtils.getCountries(allowedISOCodes)
            .map { country ->
                CountryModel(
                    isoCode = country.isoCode,
                    countryName = com.adyen.checkout.components.util.CountryUtils
                        .getCountryName(country.isoCode, shopperLocale),
                    callingCode = country.callingCode,
                )
            }.sortedWith(comparator)
    }
}
