package app.contactinfo.detail

import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.user.DomainUser

/**
 * Only name and phone are copied. The name comes from getFullName.
 */
fun DomainUser.toContact() = Contact(
  name = getFullName(),
  mobileCountryCode = phoneNumber.countryCode,
  mobileNumber = phoneNumber.number,
)
