/*
 * Holds the contact form's state; every field defaults to false or empty.
 */
package app.contactinfo.detail

data class ContactInfoDetailFormValues(
    val isMeChecked: Boolean = false,
    val name: String = "",
    val countryCode: String = "",
    val flagUrl: String = "",
    val phoneNumber: String = "",
    val instructions: String = ""
)
