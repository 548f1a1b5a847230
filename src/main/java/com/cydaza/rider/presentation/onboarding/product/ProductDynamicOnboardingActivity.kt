/*
 * Activity whose behaviour lives in an injected ProductDynamicOnboardingPresenter, which it hands
 * to PresenterActivity through presenter().
 */
package com.cydaza.rider.presentation.onboarding.product

import android.os.Bundle

import com.cydaza.rider.RiderApplication

import javax.inject.Inject

import qualifier.PresenterQualifier

import presenter.PresenterActivity

import onboardingpresenter.ProductDynamicOnboardingPresenter

class ProductDynamicOnboardingActivity : PresenterActivity<ProductDynamicOnboardingPresenter>() {

    @Inject
    @field:PresenterQualifier
    lateinit var presenter: ProductDynamicOnboardingPresenter
    override fun presenter(): ProductDynamicOnboardingPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit presenter is already set if
        // PresenterActivity reads it during onCreate.
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
    }
}
