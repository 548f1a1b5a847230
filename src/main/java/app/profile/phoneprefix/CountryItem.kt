/*
 * Represents one country as a selectable list row whose label joins name and prefix.
 */
package app.profile.phoneprefix

import app.emailmodel.ListItem

class CountryItem(
    val countryText: String,
    val prefix: String,
    override var isSelected: Boolean,
    val flagUrl: String,
    val countryCode: String
) : ListItem {

    /**
     * For example, countryText "Spain" with prefix "34" gives "Spain (+34)".
     */
    override val displayText = "$countryText (+$prefix)"
    val flagImageUrl = flagUrl

}
