/*
 * Holds the configuration response body as Gson reads it through the SerializedName keys, and
 * converts it into a domain Configuration that wraps MobileData. Each country DTO in both lists is
 * mapped on its own by PhoneCodeMapper.
 */
package configuration.data

import com.cydaza.rider.domain.configuration.Configuration
import com.cydaza.rider.domain.mobiledata.MobileData
import com.google.gson.annotations.SerializedName
import phonecode.PhoneCodeDto
import phonecode.PhoneCodeMapper

internal class ConfigurationApiModel(
    @SerializedName("detected_code")
    private var detectedCode: String,
    @SerializedName("all_countries")
    private var allCountries: List<PhoneCodeDto>,
    @SerializedName("preferred_countries")
    private var preferredCountries: List<PhoneCodeDto>
) {

    fun toConfiguration(): Configuration {
        // Both lists keep their received order, and an empty list maps to an empty list.
        val phoneAllCodesList = allCountries.map { PhoneCodeMapper.toPhoneCode(it) }
        val phonePreferredCodesList = preferredCountries.map { PhoneCodeMapper.toPhoneCode(it) }
        return Configuration(
            mobileData = MobileData(
                detectedCode = detectedCode,
                allCountries = phoneAllCodesList,
                preferredCountries = phonePreferredCodesList
            )
        )
    }

    /**
     * Compares all three fields by value, list contents included, which keeps equality consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigurationApiModel) return false

        if (detectedCode != other.detectedCode) return false
        if (allCountries != other.allCountries) return false
        if (preferredCountries != other.preferredCountries) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with the multiply-by-31 scheme, in the same field order
        // that equals checks.
        var result = detectedCode.hashCode()
        result = 31 * result + allCountries.hashCode()
        result = 31 * result + preferredCountries.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfigurationApiModel(" +
                "detectedCode=$detectedCode, " +
                "phoneCodes=$allCountries, preferredCountries=$preferredCountries)"
    }
}
