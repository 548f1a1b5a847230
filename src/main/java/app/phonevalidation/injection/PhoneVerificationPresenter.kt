/*
 * Presenter with no view type that, once its view attaches, shows the code screen as the initial
 * screen, kept off the back stack.
 */
package app.phonevalidation.injection

import app.presentation.base.BasePresenter2

class PhoneVerificationPresenter(private val navigator: PhoneVerificationNavigator) : BasePresenter2<Nothing>() {

    override fun onViewAttached() {
        super.onViewAttached()
        navigateToCode()
    }

    fun navigateToCode() {
        navigator.showCode(true)
    }
}
