/*
 * Profile form fields, each tagged with a string identifier, plus a reverse lookup from a string
 * to a field.
 */
package com.cydaza.rider.presentation.profile

enum class ProfileField(val identifier: String) {
    NAME("name"),
    SURNAME("surname"),
    EMAIL("email"),
    MOBILE("mobile"),
    NATIONAL_ID_NUMBER("national_id_number"),
    COUNTRY("countryCode"),
    LOYALTY_PROGRAM("loyalty_program"),
    LOYALTY_PROGRAM_CARD_NUMBER("loyalty_program_card_number"),
    HOME_ADDRESS("home_address");

    companion object {
        // Matches on "country" rather than COUNTRY's identifier "countryCode".
        fun fromIdentifier(value: String): ProfileField? {
            // The lookup is an explicit table, not a scan of the entries, so a new constant is not
            // found until it is added here; "email" gives EMAIL, and any unmatched string, such as
            // "address", returns null.
            return when (value) {
                "loyalty_program_card_number" -> LOYALTY_PROGRAM_CARD_NUMBER
                "loyalty_program" -> LOYALTY_PROGRAM
                "surname" -> SURNAME
                "national_id_number" -> NATIONAL_ID_NUMBER
                "mobile" -> MOBILE
                "name" -> NAME
                "email" -> EMAIL
                "country" -> COUNTRY
                "home_address" -> HOME_ADDRESS
                else -> null
            }
        }
    }
}
