package com.cydaza.rider.presentation.login.signupconfirmation

import com.cydaza.rider.presentation.base.BaseView

/** The screen that confirms a finished sign-up. */
interface SignUpConfirmationView : BaseView {

    fun configureWithSuccess(userName: String)

    fun configureWithSuccessV2(userName: String)

    fun disableButtons()
}
