/*
 * Builds the ordered safety menu. It starts with the section header and a trusted-person entry,
 * then adds journey sharing when it is available. It ends with exactly one authorities entry,
 * chosen from the contact action.
 */
package safety2

import app.alvalin.AlvaLinPresenter
import app.user3.UserRepository
import app.util.isNotNull
import safety3.SafetyAction

class SafetyOptionsSourceImpl(
    private val userResource: UserRepository,
    private val stateResource: AlvaLinPresenter
) : SafetyOptionsSource {

    override fun buildOptions(contactAction: ContactAction): List<SafetyAction> {
        val hasTrustedPeople = userResource.getCurrentUserFiltered().miraTor.isNotNull()
        return mutableListOf<SafetyAction>().apply {
            add(SafetyAction.SAFETY_SECTION)
            // A trusted person counts as present when the filtered current user's miraTor is not
            // null.
            add(if (hasTrustedPeople) SafetyAction.SEE_TRUSTED_PERSON else SafetyAction.ADD_TRUSTED_PERSON)
            // Share journey is added only when a ride state exists and has a share URL.
            stateResource.currentRhState?.let { if (it.shareURL != null) add(SafetyAction.SHARE_JOURNEY) }

            // Location sharing takes precedence over contact type, so an SMS action with
            // shareLocation true still yields CONNECT_AUTHORITIES.
            if (contactAction.shareLocation) {
                add(SafetyAction.CONNECT_AUTHORITIES)
            } else {
                when (contactAction) {
                    is ContactAction.PhoneContact -> add(SafetyAction.CONTACT_AUTHORITIES_PHONE)
                    is ContactAction.SmsContact -> add(SafetyAction.CONTACT_AUTHORITIES_SMS)
                }
            }
        }
    }
}
