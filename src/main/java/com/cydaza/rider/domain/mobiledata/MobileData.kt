/*
 * Holds the country phone-code list with a detected country code, and looks entries up in
 * allCountries by code or by prefix. Each lookup returns the first matching entry, or null when
 * none matches.
 */
package com.cydaza.rider.domain.mobiledata

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class MobileData(
        val detectedCode: String,
        val allCountries: List<PhoneCode>,
        val preferredCountries: List<PhoneCode>
) : Keyed<String> {

    companion object {
        private const val CURRENT_MOBILE_DATA = "current_mobile_data"
        private const val DEFAULT_COUNTRY_CODE: String = "ES"
    }

    fun getCountryFlagFromCode(prefix: String): String? {
        return allCountries.find { it.prefix == prefix }?.flagUrl
    }

    fun getCountryNameFromCode(code: String): String? {
        return allCountries.find { it.code == code }?.name
    }

    fun getCountryNameFromDetectedCountryCode(): String? {
        return getCountryNameFromCode(detectedCode)
    }

    fun getDefaultPhoneCode(): PhoneCode {
        // Uses first rather than find, so it throws NoSuchElementException when allCountries has
        // no entry with code ES.
        return allCountries.first { it.code == DEFAULT_COUNTRY_CODE }
    }

    fun getPhoneCodeFromCountryCode(countryCode: String): PhoneCode? {
        return allCountries.find { it.code == countryCode }
    }

    fun getPhoneCodeFromDetectedCountryCode(): PhoneCode? {
        return allCountries.find { it.code == detectedCode }
    }

    fun getPhoneCodeFromPrefix(prefix: String): PhoneCode? {
        return allCountries.find { it.prefix == prefix }
    }

    /**
     * The key is a constant, so every instance yields the same key whatever its contents.
     */
    override val key: String get() = CURRENT_MOBILE_DATA
}
