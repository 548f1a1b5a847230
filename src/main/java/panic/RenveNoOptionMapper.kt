package panic

import com.cydaza.rider.R
import safety3.SafetyAction

/**
 * Exhaustive over SafetyAction, so a new entry will not compile until it is mapped here. The entry
 * name becomes the id that RenveNoDialog.handleAction matches.
 */
fun SafetyAction.toRenveNoOption(): RenveNoOption = when (this) {
    SafetyAction.SAFETY_SECTION -> RenveNoOption.SafetySectionOption(R.string.safety_kit_navigate_to_safety_section, this.name)
    // Phone and SMS share one option type and text, but their ids stay distinct.
    SafetyAction.CONTACT_AUTHORITIES_PHONE, SafetyAction.CONTACT_AUTHORITIES_SMS -> RenveNoOption.CallAuthoritiesOption(R.string.safety_kit_call_emergencies, this.name)
    SafetyAction.ADD_TRUSTED_PERSON -> RenveNoOption.AddTrustedPersonOption(R.string.safety_kit_select_trusted_person, this.name)
    SafetyAction.CONNECT_AUTHORITIES -> RenveNoOption.ConnectAuthoritiesOption(R.string.safety_kit_connect_authorities, this.name)
    SafetyAction.SEE_TRUSTED_PERSON -> RenveNoOption.SeeTrustedPersonOption(R.string.safety_kit_see_trusted_person, this.name)
    SafetyAction.SHARE_JOURNEY -> RenveNoOption.ShareJourneyOption(R.string.safety_kit_share, this.name)
}
