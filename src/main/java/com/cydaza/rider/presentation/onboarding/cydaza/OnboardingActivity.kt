/*
 * Shows onboarding steps in a swipeable pager with a dot indicator, and hands step loading and the
 * Go action to an injected presenter. onCreate injects the presenter first. setupViews then wires
 * the pager, the indicator and the Go button. Page changes are reported to the presenter, which
 * sends the step list back through showSteps into the adapter that the pager displays.
 */
package com.cydaza.rider.presentation.onboarding.cydaza

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.annotation.PresenterInjection
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.onboarding.cydaza.di.OnboardingActivityModule
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.onboarding_layout.*

class OnboardingActivity : BaseActivity(), OnboardingView {

    @PresenterInjection
    @Inject
    lateinit var presenter: OnboardingPresenter

    override val activityModule: ActivityModule = OnboardingActivityModule(this)
    override val layoutRes: Int = R.layout.onboarding_layout

    // One adapter is kept for the activity's lifetime, so showSteps updates the same instance the
    // pager shows.
    private val adapter: OnboardingItemAdapter = OnboardingItemAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit presenter is assigned before any
        // base-class setup; reading it earlier would throw UninitializedPropertyAccessException.
        RiderApplication.injectOnboardingActivity(this, activityModule)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        super.setupViews()
        setupViewPager()
        goButton.show()
        // This flow offers only Go; Skip stays hidden.
        skipButton.hide()

        goButton.setOnClickListener { presenter.onGoClicked() }
    }

    private fun setupViewPager() {
        setupViewPagerStyle()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(position)
            }
        })
        // The listener fires only on later page changes, so page 0 is reported by hand, before the
        // adapter is attached.
        presenter.onPageSelected(0)
        viewPager.adapter = adapter
        // The indicator is bound only after the adapter is set, because it takes its page count
        // from the pager's adapter.
        viewPagerIndicator.setViewPager(viewPager)
    }

    private fun setupViewPagerStyle() {
        viewPagerIndicator.setFillColor(ContextCompat.getColor(this, R.color.decoration_moradul_regular))
        viewPagerIndicator.setPageColor(ContextCompat.getColor(this, R.color.decoration_martinique_05))
    }


    override fun showSteps(steps: List<OnboardingStep>) {
        adapter.setSteps(steps)
    }
}
