/*
 * Chooses the panic button contact from the current ride state's panic configuration. SMS is
 * chosen only when the configuration asks for SMS and the device carrier id is in its list of
 * carriers accepting emergency SMS. In every other case it falls back to a phone call.
 */
package safety2

import app.journey.state2.ContactMethod
import app.alvalin.AlvaLinPresenter
import selection.Selectable

class PanicButtonActionImpl(
    private val telephonyResource: Selectable,
    private val stateResource: AlvaLinPresenter
) : PanicButtonAction {

    /**
     * A missing vehicle, driver or share URL becomes an empty string, so the array keeps five
     * entries. With no ride state, the array is empty.
     */
    private fun shareDetails(): Array<String> {
        return stateResource.currentRhState?.let {
            arrayOf(
                it.rider.name,
                it.vehicle?.plate ?: "",
                it.vehicle?.name ?: "",
                it.driver?.name ?: "",
                it.shareURL ?: ""
            )
        } ?: emptyArray()
    }

    override fun execute(): ContactAction? {
        // Returns null when there is no ride state, no actions, or no panic configuration.
        return stateResource.currentRhState?.actions?.showPanicButtonStateActionConfiguration?.let {
            val carrierId = telephonyResource.id
            if (it.contactMethod == ContactMethod.SMS &&
                it.carriersAcceptingEmergencySms.contains(carrierId)
            ) {
                ContactAction.SmsContact(it.phone!!, shareDetails(), it.shareLocation)
            } else {
                ContactAction.PhoneContact(it.phone!!, it.shareLocation)
            }
        }
    }
}
