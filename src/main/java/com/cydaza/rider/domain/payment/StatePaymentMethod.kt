/*
 * Enumerates payment method states, each carrying its wire string, which Gson maps via
 * SerializedName.
 */
package com.cydaza.rider.domain.payment

import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@DontObfuscate
enum class StatePaymentMethod(val value: String):Serializable {
    @SerializedName("valid") VALID("valid"),
    @SerializedName("about_to_expire") ABOUT_TO_EXPIRE("about_to_expire"),
    @SerializedName("expired") EXPIRED("expired"),
    @SerializedName("unavailable") UNAVAILABLE("unavailable"),
    @SerializedName("unsupported") UNSUPPORTED("unsupported");

    /**
     * Both unavailable and unsupported methods count as unavailable; expired and about-to-expire
     * do not.
     */
    fun isUnavailable(): Boolean = this == UNAVAILABLE || this == UNSUPPORTED

    companion object
}
