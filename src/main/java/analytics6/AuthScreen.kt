/*
 * Gives two authentication screens each a fixed screen-name string as value.
 */
package analytics6

@Suppress("EnumNaming")
enum class AuthScreen(val value: String) {
    PHONE_SOCIAL("app-auth_access_method_view"),
    PHONE_VERIFICATION("auth_phone_verification_number_view")
}
