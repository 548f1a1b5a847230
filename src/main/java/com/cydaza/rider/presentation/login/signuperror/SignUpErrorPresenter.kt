package com.cydaza.rider.presentation.login.signuperror

import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.base.BasePresenter

/**
 * The failed sign-up, its phone already taken: either choice (another phone, another e-mail) takes the rider back to
 * the sign-up form; once one is chosen, the buttons are disabled.
 */
class SignUpErrorPresenter(
    private val view: SignUpErrorView,
    private val navigator: Navigator2,
) : BasePresenter<SignUpErrorView>() {

    override fun onViewCreated() = view.configureWithDuplicatedPhone()

    fun onAnotherPhoneClicked() = backToForm()

    fun onAnotherEmailClicked() = backToForm()

    private fun backToForm() {
        view.disableButtons()
        navigator.goBack()
    }
}
