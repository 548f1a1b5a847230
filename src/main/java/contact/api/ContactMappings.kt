/*
 * Converts a domain Contact back to its API model field by field, the reverse of toContact.
 */
package contact.api

import com.cydaza.rider.domain.contact.Contact

internal fun Contact.toContactApiModel(): ContactApiModel =
    ContactApiModel(name, mobileNumber, mobileCountryCode, email)
