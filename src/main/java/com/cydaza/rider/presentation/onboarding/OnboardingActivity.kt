/*
 * Launcher activity that shows onboarding steps in a ViewPager with a line indicator, and forwards
 * page changes and the Go button to an injected presenter. The presenter drives the content back
 * through showSteps, which fills the pager adapter. onCreate, onStart and onResume each record
 * their time with Firebase's AppStartTrace before calling super, so the timings measure the
 * launcher activity.
 */
package com.cydaza.rider.presentation.onboarding

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.di.activity.base.ActivityComponent
import app.lifecycle.PresenterField as LifecycleBound
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.onboarding.injector.OnboardingComponent
import app.imageloader.dpToPx
import com.google.firebase.perf.metrics.AppStartTrace
import kotlinx.android.synthetic.main.onboarding_layout.*
import javax.inject.Inject

class OnboardingActivity : BaseActivity(), OnboardingView {

    @Inject
    @LifecycleBound
    lateinit var presenter: OnboardingPresenter

    /**
     * Built eagerly with this activity and used by both the injection in onCreate and the base
     * class.
     */
    override val activityComponent: ActivityComponent = OnboardingComponent(this)

    override val layoutId = R.layout.onboarding_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reports launcher activity start times to Firebase Performance
        AppStartTrace.setLauncherActivityOnCreateTime("com.cydaza.rider.presentation.onboarding.OnboardingActivity")
        // Injection runs before super.onCreate, so the presenter field is already set during the
        // base class's creation work.
        RiderApplication.tracker.inject(this, activityComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onContentReady() {
        super.onContentReady()
        setupViewPager()
        goButton.setOnClickListener { presenter.onGoClicked() }
    }

    /**
     * Created once per activity, so steps pushed by showSteps at any time land in the same adapter
     * that the pager uses.
     */
    private val adapter = OnboardingPagerAdapter(this)
    private fun setupViewPager() {
        styleIndicator()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                presenter.onStepSelected(position)
            }
        })
        // ViewPager does not call onPageSelected for the initial page, so step 0 is reported to
        // the presenter by hand.
        presenter.onStepSelected(0)
        viewPager.adapter = adapter
        // Linked only after the adapter is attached, so the indicator binds to a pager that
        // already has its pages.
        viewPagerIndicator.setViewPager(viewPager)
    }

    private fun styleIndicator() {
        viewPagerIndicator.selectedColor = ContextCompat.getColor(this, R.color.moradul)
        viewPagerIndicator.unselectedColor = ContextCompat.getColor(this, R.color.shadow)
        // Sizes are given in dp and converted to pixels for the current screen density.
        viewPagerIndicator.gapWidth = dpToPx(8f)
        viewPagerIndicator.strokeWidth = dpToPx(1.5f)
        viewPagerIndicator.lineWidth = dpToPx(32f)
    }

    /**
     * Called by the presenter with the steps to show. The adapter is already attached to the
     * pager.
     */
    override fun showSteps(steps: List<OnboardingStep>) {
        adapter.setSteps(steps)
    }

    override fun onResume() {
        // Recorded before super.onResume, like the onCreate and onStart times.
        AppStartTrace.setLauncherActivityOnResumeTime("com.cydaza.rider.presentation.onboarding.OnboardingActivity")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.cydaza.rider.presentation.onboarding.OnboardingActivity")
        super.onStart()
    }
}
