package app.contactinfo.detail

import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.user.DomainUser

/**
 * Only name and phone are copied. The name comes from fullName.
 */
fun DomainUser.toContact() = Contact(
  name = fullName,
  mobileCountryCode = phoneNumber.countryCode,
  mobileNumber = phoneNumber.number,
)
