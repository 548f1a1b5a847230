/*
 * Turns stop types into drawable icons and contact fields into display text for the stop list
 * rows, with contactSummary building on fullPhoneNumber.
 */
package contactinfo.list

import androidx.annotation.DrawableRes
import com.cydaza.rider.R
import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.journey.Stop

fun stopTypeIcon(type: Stop.Type): Int = type.icon

@get:DrawableRes
val Stop.Type.icon: Int
    get() = when (this) {
        Stop.Type.PICK_UP -> R.drawable.ic_delivery_info_start_stop
        Stop.Type.DROP_OFF -> R.drawable.ic_delivery_info_last_stop
        else -> R.drawable.ic_delivery_info_intermediate_stop
    }

fun Contact.contactSummary(): String? = when {
    // With name "A", code 34 and number 600 this gives "A / +34 600". With no number it falls back
    // to the name alone, and with no name to the bare number or null.
    name != null && fullPhoneNumber() != null -> "$name / ${fullPhoneNumber()}"
    name != null -> name
    else -> fullPhoneNumber()
}

fun Contact.fullPhoneNumber(): String? = when {
    mobileCountryCode != null && mobileNumber != null -> "+$mobileCountryCode $mobileNumber"
    else -> mobileNumber
}
