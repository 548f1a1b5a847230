/*
 * Carries the three password fields of a password-change request, which Gson writes under the keys
 * password_current, password and password_confirmation, and gives the object value equality over
 * those strings.
 */
package app.user

import com.google.gson.annotations.SerializedName

class ChangePasswordDataApiModel(@SerializedName("password_current") private val currentPassword: String,
                                          @SerializedName("password") private val newPassword: String,
                                          @SerializedName("password_confirmation") private val newPasswordConfirmation: String) {
    /**
     * Compares all three strings. It does not check that newPassword matches
     * newPasswordConfirmation, so a mismatch is sent as given.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePasswordDataApiModel) return false

        if (currentPassword != other.currentPassword) return false
        if (newPassword != other.newPassword) return false
        if (newPasswordConfirmation != other.newPasswordConfirmation) return false

        return true
    }

    /**
     * Combines the same three fields as equals, using the 31 multiplier, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = currentPassword.hashCode()
        result = 31 * result + newPassword.hashCode()
        result = 31 * result + newPasswordConfirmation.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangePasswordDataApiModel(currentPassword=$currentPassword, newPassword=$newPassword, newPasswordConfirmation=$newPasswordConfirmation)"
    }
}
