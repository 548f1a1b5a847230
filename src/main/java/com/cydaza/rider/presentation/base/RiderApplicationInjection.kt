package com.cydaza.rider.presentation.base

import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.abstraction.activity.ActivityModule

/**
 * Injects an activity of this generation, as RiderApplication.injectActivity does: its component is found by the
 * activity's class and built on the app's graph. The module is the activity's own, which that component is made for.
 */
@Suppress("UNUSED_PARAMETER")
fun RiderApplication.Companion.inject(activity: AppCompatActivity, module: ActivityModule) = injectActivity(activity)

/** inject, under the name the sign-up confirmation screen calls it by. */
fun RiderApplication.Companion.injectSignUpConfirmation(activity: AppCompatActivity, module: ActivityModule) =
    inject(activity, module)

/** The injector of this generation's activities, as the screens reach it through RiderApplication: its companion. */
val RiderApplication.Companion.injector: RiderApplication.Companion
    get() = this

/** inject, under the name the sign-up screen calls it by. */
fun RiderApplication.Companion.injectSignUp(activity: AppCompatActivity, module: ActivityModule) = inject(activity, module)

/** inject, under the name the easy onboarding screen calls it by. */
fun RiderApplication.Companion.injectEasyOnboardingActivity(activity: AppCompatActivity, module: ActivityModule) =
    inject(activity, module)

/** The injector, under the name the delivery announcement screen reaches it by: RiderApplication's companion. */
val RiderApplication.Companion.component: RiderApplication.Companion
    get() = this
