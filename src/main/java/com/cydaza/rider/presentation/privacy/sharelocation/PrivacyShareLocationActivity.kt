/*
 * Hosts the privacy share-location screen as Compose content driven by
 * PrivacyShareLocationViewModel. viewModel is created lazily with dependencies as its factory, so
 * it is first read inside setContent, after RiderApplication.getActivityInjector(this) and
 * super.onCreate have run. onCreateView passes each non-null parent to ViewCompatHelper.setup
 * before letting the base class build the view.
 */
package com.cydaza.rider.presentation.privacy.sharelocation

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import app.viewmodel.RiderViewModelFactory as ActivityDependencies
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.PrivacyShareLocationViewModel
import unnamed.ViewCompatHelper

class PrivacyShareLocationActivity : BaseActivity() {

    @Inject
    lateinit var dependencies: ActivityDependencies

    private val viewModel: PrivacyShareLocationViewModel by viewModels { dependencies }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay before the first access to viewModel, since the lazy factory reads the
        // lateinit dependencies field.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setContent {
            PrivacyShareLocationScreen(viewModel)
        }
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        parent?.let { ViewCompatHelper.setup(it) }
        return super.onCreateView(parent, name, context, attrs)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
