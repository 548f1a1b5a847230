/*
 * Fixed set of safety tools, each a singleton that pairs a route type id with title, subtitle and
 * description strings and a header image.
 */
package safety.tools

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.renveno.route.SafetyToolType
import com.cydaza.rider.R

/**
 * All properties are set once through the constructor, so each object carries its own resources
 * without overriding anything.
 */
sealed class SafetyToolItem(
    val id: String,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val descriptionResId: Int,
    @DrawableRes val headerImage: Int
) {
    /**
     * The id is taken from the matching SafetyToolType entry instead of being written as a
     * literal.
     */
    data object ContactEmergency : SafetyToolItem(
        id = SafetyToolType.CONTACT_EMERGENCY.id,
        titleResId = R.string.safety_section_journey_emergency_title,
        subtitleResId = R.string.safety_section_journey_emergency_subtitle,
        descriptionResId = R.string.safety_section_journey_emergency_description,
        headerImage = 2131232810
    )

    /**
     * Like ContactEmergency, its id comes from its SafetyToolType entry.
     */
    data object ShareJourney : SafetyToolItem(
        id = SafetyToolType.SHARE_JOURNEY.id,
        titleResId = R.string.safety_section_journey_shared_title,
        subtitleResId = R.string.safety_section_journey_shared_subtitle,
        descriptionResId = R.string.safety_section_journey_shared_description,
        headerImage = 2131232811
    )
}
