/*
 * Ranks strength from EMPTY to SUPER; isGoodEnough accepts ENOUGH or stronger and rejects EMPTY
 * and POOR.
 */
package password

enum class PasswordStrength {
    EMPTY, POOR, ENOUGH, GOOD, SUPER;

    fun isGoodEnough(): Boolean = when (this) {
        PasswordStrength.EMPTY, PasswordStrength.POOR -> false
        PasswordStrength.ENOUGH, PasswordStrength.GOOD, PasswordStrength.SUPER -> true
    }


}
