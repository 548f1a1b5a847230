package com.cydaza.rider.presentation.incrementalSignUp

import com.cydaza.rider.presentation.base.BasePresenter

/** The incremental sign-up screen's presenter: the screen asks nothing of it beyond its lifecycle. */
class IncrementalSignUpPresenter : BasePresenter<IncrementalSignUpView>()
