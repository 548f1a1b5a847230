package com.cydaza.rider.presentation.incrementalSignUp

import com.cydaza.rider.presentation.base.BaseView

/** The incremental sign-up screen, host of the authenticator's steps. */
interface IncrementalSignUpView : BaseView
