/*
 * Shows a simpler onboarding screen with Go and Skip buttons. Both clicks go straight to the
 * injected presenter. The presenter decides, through setSkippable, whether Skip is visible at all.
 */
package com.cydaza.rider.presentation.onboarding.easy

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.annotation.PresenterInjection
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.injectEasyOnboardingActivity
import com.cydaza.rider.presentation.onboarding.easy.di.EasyOnboardingActivityModule
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.onboarding_easy_layout.*

class EasyOnboardingActivity : BaseActivity(), EasyOnboardingView {

    @PresenterInjection
    @Inject
    lateinit var presenter: EasyOnboardingPresenter

    override val activityModule: ActivityModule = EasyOnboardingActivityModule(this)
    override val layoutRes: Int = R.layout.onboarding_easy_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is injected before super.onCreate so it is ready before setupViews
        // attaches the click handlers that call it.
        RiderApplication.injectEasyOnboardingActivity(this, activityModule)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        super.setupViews()
        goButton.setOnClickListener { presenter.onGoClicked() }
        skipButton.setOnClickListener { presenter.onSkipClicked() }
    }

    // The presenter calls this to show or hide Skip; clicks on a hidden button cannot reach
    // onSkipClicked.
    override fun setSkippable(skippable: Boolean) {
        if (skippable) skipButton.show() else skipButton.hide()
    }

}
