/*
 * Supplies the easy onboarding presenter, whose navigator is a NavigatorImpl over this module's
 * activity.
 */
package com.cydaza.rider.presentation.onboarding.easy.di

import app.presentation.navigation.NavigatorImpl
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.onboarding.easy.EasyOnboardingActivity
import com.cydaza.rider.presentation.onboarding.easy.EasyOnboardingPresenter
import dagger.Module
import dagger.Provides

/** The easy onboarding activity's module: its presenter, navigating from the activity. */
@Module
class EasyOnboardingActivityModule(val onboardingActivity: EasyOnboardingActivity) : ActivityModule(onboardingActivity) {

    /**
     * Each call builds a new presenter and a new navigator, so each inject gets its own.
     */
    @Provides
    fun providePresenter(): EasyOnboardingPresenter = EasyOnboardingPresenter(NavigatorImpl(onboardingActivity))
}
