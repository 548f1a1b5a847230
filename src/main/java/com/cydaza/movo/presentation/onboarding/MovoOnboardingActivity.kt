/*
 * Onboarding pager screen whose pages and button visibility are driven by the presenter through
 * the view methods. The pager is wired up only when showSteps delivers the list of steps. The
 * adapter receives the steps first, and then the indicator colours, page listener, adapter and
 * indicator binding are applied in that order. Page changes, taps on an item's extra info, the go
 * and skip buttons and back presses all go to the presenter. It answers by showing or hiding the
 * buttons or by jumping to the last page.
 */
package com.cydaza.movo.presentation.onboarding

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.cydaza.movo.domain.configuration.MovoOnboardingScreen
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.movo.presentation.onboarding.injection.MovoOnboardingActivityModule
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.utils.showWithAnimation
import com.cydaza.rider.injection.Inject2
import kotlinx.android.synthetic.main.onboarding_movo_layout.*
import javax.inject.Inject

class MovoOnboardingActivity : BaseActivity(), MovoOnboardingView {

    @Inject2 @Inject lateinit var presenter: MovoOnboardingPresenter
    override val layoutRes: Int = R.layout.onboarding_movo_layout

    override val activityModule: ActivityModule = MovoOnboardingActivityModule(this)

    /**
     * Built at construction, but the lambda reads presenter only when an item is clicked, after
     * onCreate has injected it.
     */
    private val adapter = MovoOnboardingItemAdapter(this) { presenter.onExtraInfoItemClicked(it) }

    override fun setupViews() {
        super.setupViews()
        val organizationString = getString(R.string.asset_sharing_organization_name)
        goButton.text = getString(R.string.onboarding_movo_go_button, organizationString)
        goButton.setOnClickListener { presenter.onGoButtonClicked() }
        skipButton.setOnClickListener { presenter.onSkipButtonClicked() }
    }

    private fun setupViewPagerStyle() {
        viewPagerIndicator.fillColor = ContextCompat.getColor(this, R.color.decoration_martinique_11)
        viewPagerIndicator.pageColor = ContextCompat.getColor(this, R.color.decoration_martinique_05)
    }

    private fun setupViewPager() {
        setupViewPagerStyle()

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(position)
            }
        })
        // Setting the adapter does not report the starting page through onPageSelected, so page 0
        // is reported here by hand.
        presenter.onPageSelected(0)

        viewPager.adapter = adapter

        // The indicator is bound only after the adapter is set, because it takes its pages from
        // the pager's adapter.
        viewPagerIndicator.setViewPager(viewPager)
    }

    override fun showSkipButton(show: Boolean) {
        skipButton.showWithAnimation(show)
    }

    override fun showFinishButton(show: Boolean) {
        goButton.showWithAnimation(show)
    }

    override fun goToLastPage() {
        // The true argument makes the pager scroll smoothly to the adapter's last index instead of
        // jumping there.
        viewPager.setCurrentItem(adapter.lastPageIndex(), true)
    }

    override fun showSteps(steps: List<MovoOnboardingScreen>) {
        adapter.updateSteps(steps)
        // The pager is configured only after the adapter holds the steps, so it is first shown
        // with real content.
        setupViewPager()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The module is injected before super.onCreate, so presenter is set before the base class
        // runs setupViews.
        RiderApplication.injectActivityModule(this, activityModule)
        super.onCreate(savedInstanceState)
    }
}
