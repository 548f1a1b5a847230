/*
 * Holds the entered place name and decides whether the confirm button is enabled. Every assignment
 * to nameValue passes through NameValueObserver. On continue, the name is copied into the restored
 * place configuration and handed to navigation.
 */
package app.myplaces.placename

import app.myplaces.flow.PlaceFlowNavigation
import app.presentation.base.BasePresenter2
import app.util.trimAndCapitalize
import viewstate.ViewStateLookup

class PlaceNamePresenter(
    internal val viewStateLoader: ViewStateLookup,
    private val navigator: PlaceFlowNavigation
) : BasePresenter2<PlaceNameView>() {

    private val state: PlaceNameViewState by StateDelegate(this, this)


    private var nameValue: String by NameValueObserver("", this)

    override fun onResumePresenter() {
        super.onResumePresenter()
        view?.hideKeyboard()
        // Syncs the button with the current name on each resume. For example, the button stays
        // disabled while the name is still empty.
        updateConfirmState(nameValue)
    }

    fun onNameInput(name: String) {
        nameValue = name.trimAndCapitalize()
    }

    internal fun updateConfirmState(name: String) {
        when {
            name.isEmpty() -> view?.disableConfirmButton()
            else -> view?.enableConfirmButton()
        }
    }

    fun onContinueClicked() {
        val config = state.placeConfiguration
            .copy(name = nameValue)
        navigator.goToAddPlace(config)
    }
}
