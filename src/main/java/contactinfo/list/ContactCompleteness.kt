package contactinfo.list

import app.util.isNotNullOrBlank
import com.cydaza.rider.domain.contact.Contact

/**
 * Blank name or phone counts as missing, so Continue does not accept the stop.
 */
fun Contact.isContactComplete(): Boolean = hasNameAndPhone()

/** True when the contact has a non-blank name and a non-blank full phone number. */
fun Contact.hasNameAndPhone(): Boolean = name.isNotNullOrBlank() && fullPhoneNumber().isNotNullOrBlank()
