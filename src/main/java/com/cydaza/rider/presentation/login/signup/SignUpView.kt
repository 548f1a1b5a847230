package com.cydaza.rider.presentation.login.signup

import com.cydaza.rider.presentation.base.BaseView

/** The sign-up screen. */
interface SignUpView : BaseView
