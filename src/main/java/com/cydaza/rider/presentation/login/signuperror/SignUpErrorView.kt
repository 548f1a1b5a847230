package com.cydaza.rider.presentation.login.signuperror

import com.cydaza.rider.presentation.base.BaseView

/** The screen that tells a failed sign-up. */
interface SignUpErrorView : BaseView {

    fun configureWithDuplicatedPhone()

    fun disableButtons()
}
