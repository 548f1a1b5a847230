/*
 * Holds a contact as it is read from or written to JSON by Gson, with the JSON keys fixed by the
 * SerializedName annotations, and converts it to the domain Contact. All four fields are private
 * and nullable, so outside code reaches them only through toContact. Equality, hashing and text
 * form are hand-written over the same four fields.
 */
package contact.api

import com.cydaza.rider.domain.contact.Contact
import com.google.gson.annotations.SerializedName

class ContactApiModel(
    @SerializedName("name") private val name: String?,
    @SerializedName("mobile_num") private val mobileNumber: String?,
    @SerializedName("mobile_cc") private val mobileCountryCode: String?,
    @SerializedName("email") private val email: String?
) {

    /**
     * Passes each field through unchanged, so a null held here reaches Contact as null.
     */
    fun toContact(): Contact = Contact(name, mobileNumber, mobileCountryCode, email)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactApiModel) return false
        if (name != other.name) return false
        if (mobileNumber != other.mobileNumber) return false
        if (mobileCountryCode != other.mobileCountryCode) return false
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two models with the same nulls in the same places get equal
        // hashes, which keeps hashCode consistent with equals.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (mobileCountryCode?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactApiModel(name=$name, mobileNumber=$mobileNumber, mobileCC=$mobileCountryCode, email=$email)"
    }
}
