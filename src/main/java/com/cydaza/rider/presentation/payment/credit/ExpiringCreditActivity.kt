/*
 * Hosts the expiring credit screen as Compose content backed by ExpiringCreditViewModel, which the
 * injected factory creates.
 */
package com.cydaza.rider.presentation.payment.credit

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import unnamed.ActivityDependencies
import unnamed.ActivityInjector
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.ExpiringCreditViewModel

class ExpiringCreditActivity : BaseActivity() {

    companion object

    @Inject
    lateinit var injectedFactory: ActivityDependencies

    private val viewModel by viewModels<ExpiringCreditViewModel> { injectedFactory }

    /**
     * Injection must finish before super.onCreate and setContent, because the lazy viewModel needs
     * injectedFactory on first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        RiderApplication.injector.inject(this)
        super.onCreate(savedInstanceState)

        setContent { ExpiringCreditRenderer(viewModel) }
    }
}
