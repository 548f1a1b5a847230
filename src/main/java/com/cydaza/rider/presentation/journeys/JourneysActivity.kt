/*
 * Activity that shows journeys in a tabbed view pager and is injected the same way the other
 * activities are, before super.onCreate. setupViews first runs the base setup, then configures the
 * toolbar and the pager. A page-change listener shows the toolbar's back button only on page index
 * 1, and navigateToUpcoming moves the pager to that page.
 */
package com.cydaza.rider.presentation.journeys

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.InjectPresenter
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.base.InjectableViewContainer
import com.cydaza.rider.presentation.journeys.injector.JourneysActivityModule
import kotlinx.android.synthetic.main.activity_previous_journeys.*
import javax.inject.Inject
import javax.inject.Provider

class JourneysActivity : BaseActivity(), JourneysView, InjectableViewContainer {

    override val layoutRes: Int = R.layout.activity_previous_journeys

    override val activityModule = JourneysActivityModule(this)

    @Inject
    override lateinit var presenters: Map<Class<out @JvmSuppressWildcards BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>

    @Inject
    @InjectPresenter
    lateinit var presenter: JourneysPresenter

    override fun setupViews() {
        super.setupViews()
        configureToolbar()
        configureViewPager()
    }

    private fun configureToolbar() {
        // Hidden at start because the pager opens on page 0, and ViewPager does not call
        // onPageSelected for the initial page.
        toolbarView.hideBackButton()
        // The back button hands off to the activity's own onBackPressed; it does not move the
        // pager.
        toolbarView.setOnBackPressedListener { onBackPressed() }
    }

    private fun configureViewPager() {
        val pagerAdapter = JourneysPagerAdapter(this, supportFragmentManager)
        viewPager.adapter = pagerAdapter
        // Builds the tabs from the adapter's pages and keeps tab selection and pager position in
        // sync.
        tabs.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // For example, selecting index 1 shows the back button, and moving back to index 0
                // hides it again.
                if (position == 1) {
                    toolbarView.showBackButton()
                } else {
                    toolbarView.hideBackButton()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RiderApplication.injector.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }

    override fun navigateToUpcoming() {
        // When the page actually changes, this fires onPageSelected(1), so the back button also
        // appears.
        viewPager.currentItem = 1
    }

    companion object
}
