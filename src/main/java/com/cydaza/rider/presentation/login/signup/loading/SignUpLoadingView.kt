package com.cydaza.rider.presentation.login.signup.loading

import com.cydaza.rider.presentation.loadstate.LoadWithStateView

/** The loading step of the sign-up: the load-with-state screen while the account is created. */
interface SignUpLoadingView : LoadWithStateView
