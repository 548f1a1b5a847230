/*
 * Shows onboarding steps in a ViewPager with a page indicator, while a presenter makes the
 * decisions. Clicks, page changes and back presses go to the presenter. The presenter calls back
 * into the view to supply steps, toggle the skip and go buttons, or jump to the last page. The
 * view pager is wired only after showSteps delivers the steps.
 */
package com.cydaza.rider.presentation.onboarding

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.InjectedPresenter
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.onboarding.injector.OnboardingActivityModule
import com.cydaza.rider.presentation.utils.visible
import com.cydaza.rider.usecase.PerformLogoutRitualUseCase
import kotlinx.android.synthetic.main.onboarding_dynamic_layout.*
import javax.inject.Inject

class DynamicOnboardingActivity : BaseActivity(), DynamicOnboardingView {

    @InjectedPresenter @Inject lateinit var presenter: DynamicOnboardingPresenter
    override val layoutRes = R.layout.onboarding_dynamic_layout
    override val activityModule: ActivityModule = OnboardingActivityModule(this)
    /**
     * The lambda reads presenter only when an item is clicked, so building the adapter before
     * injection does not touch the lateinit field.
     */
    private val adapter = DynamicOnboardingItemAdapter(this, { presenter.onExtraInfoClicked(it) })

    override fun setupViews() {
        super.setupViews()
        goButton.setText(R.string.onboarding_go_button)
        goButton.setOnClickListener { presenter.onGoClicked() }
        skipButton.setOnClickListener { presenter.onSkipClicked() }
    }

    private fun setupViewPager() {
        setupViewPagerStyle()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) = presenter.onPageSelected(position)
        })

        // The listener only reports later page changes, so the first page is reported directly.
        presenter.onPageSelected(0)
        viewPager.adapter = adapter
        // The indicator is bound after the adapter is set, so it can read the pager's pages.
        viewPagerIndicator.setViewPager(viewPager)
    }

    private fun setupViewPagerStyle() {
        with(viewPagerIndicator) {
            setFillColor(ContextCompat.getColor(this@DynamicOnboardingActivity, R.color.decoration_martinique_11))
            setPageColor(ContextCompat.getColor(this@DynamicOnboardingActivity, R.color.decoration_martinique_05))
        }
    }

    override fun getPerformLogoutUseCase(): PerformLogoutRitualUseCase = (this.application as RiderApplication).injector.performLogoutRitualUseCase()

    override fun showSkipButton(show: Boolean) {
        skipButton.visible = show
    }

    override fun showFinishButton(show: Boolean) {
        goButton.visible = show
    }

    override fun goToLastPage() {
        // Smooth scrolling to the last page also fires onPageSelected, which sends that position
        // to the presenter.
        viewPager.setCurrentItem(adapter.lastPosition, true)
    }

    override fun showSteps(steps: List<OnboardingScreenUi>) {
        adapter.setSteps(steps)
        setupViewPager()
    }

    /**
     * The back press goes only to the presenter, without calling super, so the activity does not
     * finish by default.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and the other injected fields are set
        // before the base class's creation code runs.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }
}
