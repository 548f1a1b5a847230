/*
 * Holds a user's marketing opt-out flags for JSON. The sms, email and push flags default to false,
 * so a caller can build the object from marketing alone.
 */
package app.user

import com.google.gson.annotations.SerializedName

class UserMarketingOptOut(@SerializedName("marketing") val marketing: Boolean,
                          @SerializedName("sms") private val sms: Boolean = false,
                          @SerializedName("email") private val email: Boolean = false,
                          @SerializedName("push") private val push: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMarketingOptOut) return false

        if (marketing != other.marketing) return false
        if (sms != other.sms) return false
        if (email != other.email) return false
        if (push != other.push) return false

        return true
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. With marketing true and the rest
     * false, the result goes 1231, then 39398, 1222575 and 37901062.
     */
    override fun hashCode(): Int {
        var result = marketing.hashCode()
        result = 31 * result + sms.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + push.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserMarketingOptOut(marketing=$marketing, sms=$sms, email=$email, push=$push)"
    }
}
