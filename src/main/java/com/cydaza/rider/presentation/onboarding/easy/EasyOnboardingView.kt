package com.cydaza.rider.presentation.onboarding.easy

import com.cydaza.rider.presentation.base.BaseView

/** The easy onboarding screen: its skip button shows only while the onboarding may be skipped. */
interface EasyOnboardingView : BaseView {

    fun setSkippable(skippable: Boolean)
}
