/*
 * When the view attaches, this decides where back leads. If the provider's value has no contacts,
 * the contact list is shown; otherwise navigation steps back.
 */
package app.contactinfo

import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import journey.creation.NordaVanUIValueProvider

class ContactInfoBackPresenter(
    private val navigator: ContactInfoNavigator,
    private val nordaVanUI: NordaVanUIValueProvider
) : BasePresenter2<StatefulView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        when (nordaVanUI.value.hasNoContacts()) {
            true ->
                navigator.showContactInfo()
            else ->
                navigator.goBack()
        }
    }
}
