/*
 * Mirrors the bundled countries JSON and converts it to MobileData, passing the detected code
 * through unchanged and mapping both country lists with PhoneCodeMapper.
 */
package com.cydaza.rider.data.authenticator.usecase

import phonecode.PhoneCodeDto
import phonecode.PhoneCodeMapper
import com.cydaza.rider.domain.mobiledata.MobileData
import com.google.gson.annotations.SerializedName

data class StaticCountryData(
    @SerializedName("detected_code") private var detectedCode: String,
    @SerializedName("all_countries") private var phoneCodes: List<PhoneCodeDto>,
    @SerializedName("preferred_countries") private var preferredCountries: List<PhoneCodeDto>
) {
    /**
     * Each list keeps its order, because map preserves it, and duplicate entries are not removed.
     */
    fun toMobileData() = MobileData(detectedCode = detectedCode,
        allCountries = phoneCodes.map(PhoneCodeMapper::toPhoneCode),
        preferredCountries = preferredCountries.map(PhoneCodeMapper::toPhoneCode)
    )
}
