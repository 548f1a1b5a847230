package unnamed

import com.cydaza.rider.presentation.profile.edit.phone_prefix.PhonePrefixSelectorItem

/**
 * Told which dial-prefix row was tapped (CountryPrefixItemRenderer passes the item it shows at the
 * time of the tap).
 */
interface PhonePrefixClickListener {
    fun onPrefixClicked(item: PhonePrefixSelectorItem)
}
