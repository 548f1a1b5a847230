/*
 * Maps a candidate password to a single PasswordStrength level.
 */
package password

interface PasswordValidator {

    fun checkStrength(newPass: String): PasswordStrength
}
