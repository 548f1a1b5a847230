package com.cydaza.rider.presentation.login.signup

import activity.result.ActivityResult2
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.login.signupconfirmation.SignUpConfirmationActivity
import com.cydaza.rider.presentation.login.signuperror.SignUpErrorActivity
import either.Either

/**
 * The sign-up: the result of a step it opened goes on to the sign-up confirmation when it succeeds, and to the
 * sign-up error screen (which comes back here) when it fails.
 */
class SignUpPresenter(private val navigator: Navigator2) : BasePresenter<SignUpView>() {

    fun handle(result: Either<ActivityResult2.FailureWithData, ActivityResult2.SuccessWithData>) = result.fold(
        { navigator.navigateTo(SignUpErrorActivity::class.java) },
        { navigator.navigateTo(SignUpConfirmationActivity::class.java) },
    )
}
