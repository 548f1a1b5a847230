/*
 * Scores a new password by length alone, so "" or seven characters give POOR, and eight or more
 * give SUPER.
 */
package app.password

import password.PasswordStrength
import password.PasswordValidator

class PasswordScoreCalculator : PasswordValidator {

    override fun checkStrength(newPass: String): PasswordStrength {
        return if (newPass == null) {
            PasswordStrength.EMPTY
        } else if (newPass.length < 8) {
            PasswordStrength.POOR
        } else PasswordStrength.SUPER
    }
}
