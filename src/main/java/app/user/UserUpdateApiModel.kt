/*
 * Describes the user profile sent in an update request, with Gson keys such as _id, mobile_num and
 * opt_outs, and gives it value equality across all fourteen fields. The nested opt-outs, loyalty
 * program and emergency contact take part in equals and hashCode through their own
 * implementations. All fields are private, so Gson reflection and the three overridden methods are
 * the only code here that reads them.
 */
package app.user

import com.google.gson.annotations.SerializedName
import contact.api.ContactApiModel

/**
 * id, name, surname, email and marketingOptOuts are non-null. The nullable fields are left out of
 * the JSON when they are null, unless the Gson instance serializes nulls.
 */
class UserUpdateApiModel(@SerializedName("_id") private val id: String,
                                  @SerializedName("name") private val name: String,
                                  @SerializedName("surname") private val surname: String,
                                  @SerializedName("email") private val email: String,
                                  @SerializedName("mobile_num") private val mobileNumber: String?,
                                  @SerializedName("mobile_cc") private val mobileCC: String?,
                                  @SerializedName("avatar_url") private val avatarURL: String?,
                                  @SerializedName("avatar_data") private val avatarData: String?,
                                  @SerializedName("national_id_number") private val nationalIDNumber: String?,
                                  @SerializedName("opt_outs") private val marketingOptOuts: UserMarketingOptOut,
                                  @SerializedName("payment_method_id") private val paymentMethodId: String?,
                                  @SerializedName("loyalty_program") private val loyaltyProgram: LoyaltyProgramApiModel?,
                                  @SerializedName("emergency_contact") private val emergencyContact: ContactApiModel?,
                                  @SerializedName("home_address") private val homeAddress: String?) {

    /**
     * Checks fields in declaration order and returns false at the first one that differs.
     * loyaltyProgram and emergencyContact use their own equals, and two nulls compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserUpdateApiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (surname != other.surname) return false
        if (email != other.email) return false
        if (mobileNumber != other.mobileNumber) return false
        if (mobileCC != other.mobileCC) return false
        if (avatarURL != other.avatarURL) return false
        if (avatarData != other.avatarData) return false
        if (nationalIDNumber != other.nationalIDNumber) return false
        if (marketingOptOuts != other.marketingOptOuts) return false
        if (paymentMethodId != other.paymentMethodId) return false
        if (loyaltyProgram != other.loyaltyProgram) return false
        if (emergencyContact != other.emergencyContact) return false
        if (homeAddress != other.homeAddress) return false
        return true
    }

    /**
     * Folds each field in the same order as equals, as result = 31 * result + the field's hash,
     * with 0 for a null field. The Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + surname.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (mobileCC?.hashCode() ?: 0)
        result = 31 * result + (avatarURL?.hashCode() ?: 0)
        result = 31 * result + (avatarData?.hashCode() ?: 0)
        result = 31 * result + (nationalIDNumber?.hashCode() ?: 0)
        result = 31 * result + marketingOptOuts.hashCode()
        result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
        result = 31 * result + (loyaltyProgram?.hashCode() ?: 0)
        result = 31 * result + (emergencyContact?.hashCode() ?: 0)
        result = 31 * result + (homeAddress?.hashCode() ?: 0)
        return result
    }

    /**
     * paymentMethodId and loyaltyProgram are printed under the labels currentPaymentMethodId and
     * userLoyaltyProgram, which differ from both the field names and the JSON keys.
     */
    override fun toString(): String {
        return "UserUpdateApiModel(id=$id, name=$name, surname=$surname, email=$email, " +
                "mobileNumber=$mobileNumber, mobileCC=$mobileCC, avatarURL=$avatarURL, " +
                "avatarData=$avatarData, nationalIDNumber=$nationalIDNumber, " +
                "marketingOptOuts=$marketingOptOuts, currentPaymentMethodId=$paymentMethodId, " +
                "userLoyaltyProgram=$loyaltyProgram, emergencyContact=$emergencyContact, homeAddress=$homeAddress)"
    }
}
