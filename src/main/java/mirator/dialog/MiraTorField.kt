/*
 * Enumerates three field kinds: name, phone number and email.
 */
package mirator.dialog

enum class MiraTorField {
    NAME,
    PHONE_NUMBER,
    EMAIL
}
