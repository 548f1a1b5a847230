package com.cydaza.rider.presentation.login.signup.loading

import com.cydaza.rider.presentation.base.BasePresenter

/** The sign-up loading step's presenter: its fragment asks nothing of it beyond being bound. */
class SignUpLoadingPresenter : BasePresenter<SignUpLoadingView>()
