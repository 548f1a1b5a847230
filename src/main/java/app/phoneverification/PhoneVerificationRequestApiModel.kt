/*
 * Request body for phone verification. It sends the number, the country code and, optionally, the
 * SMS code.
 */
package app.phoneverification

import com.google.gson.annotations.SerializedName

/**
 * smsCode defaults to null for calls that send no code.
 */
data class PhoneVerificationRequestApiModel(
    @SerializedName("mobile_num") private val phoneNumber: String,
    @SerializedName("mobile_cc") private val countryCode: String,
    @SerializedName("code") private val smsCode: String? = null
)
