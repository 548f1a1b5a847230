package app.safety.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.renveno.route.SafetyToolType
import com.cydaza.rider.R

/**
 * id is taken from SafetyToolType so each item matches its tool type. The nullable fields split
 * the items: MiraTor has an action label but no journey action, and the journey items are
 * the reverse.
 */
sealed class SafetyToolItem(
    val id: String,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @DrawableRes val icon: Int,
    @StringRes val actionResId: Int?,
    val journeyAction: JourneyAction?,
) {
    data object MiraTor : SafetyToolItem(
        id = SafetyToolType.TRUSTED_CONTACT.id,
        titleResId = R.string.safety_section_profile_trusted_contact_title,
        subtitleResId = R.string.safety_section_profile_trusted_contact_subtitle,
        icon = R.drawable.ic_safety_trusted_contact_pending,
        actionResId = R.string.safety_section_profile_add_action,
        journeyAction = null,
    )

    data object ShareJourney : SafetyToolItem(
        id = SafetyToolType.SHARE_JOURNEY.id,
        titleResId = R.string.safety_section_journey_item_shared_title,
        subtitleResId = R.string.safety_section_journey_item_shared_subtitle,
        icon = R.drawable.ic_safety_tools_share_journey,
        actionResId = null,
        journeyAction = JourneyAction.SHARE_JOURNEY,
    )

    data object ContactEmergency : SafetyToolItem(
        id = SafetyToolType.CONTACT_EMERGENCY.id,
        titleResId = R.string.safety_section_journey_item_emergency_title,
        subtitleResId = R.string.safety_section_journey_item_emergency_subtitle,
        icon = R.drawable.ic_safety_tools_contact_emergency,
        actionResId = null,
        journeyAction = JourneyAction.CONTACT_EMERGENCY,
    )

    // Placeholder shown while the real items are loading; it has no resources.
    data object Loading : SafetyToolItem(
        id = "",
        titleResId = -1,
        subtitleResId = -1,
        icon = -1,
        actionResId = null,
        journeyAction = null,
    )

    /**
     * Each constant carries a fixed action string, so renaming a constant leaves the string
     * unchanged.
     */
    enum class JourneyAction(val action: String) {
        SHARE_JOURNEY("shareJourney"),
        CONTACT_EMERGENCY("contactEmergency"),
    }
}
