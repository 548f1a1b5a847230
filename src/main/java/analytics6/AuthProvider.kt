/*
 * Pairs two sign-in providers with the lowercase string value each carries.
 */
package analytics6

@Suppress("EnumNaming")
enum class AuthProvider(val value: String) {
    PHONE("acme"),
    GOOGLE("google")
}
