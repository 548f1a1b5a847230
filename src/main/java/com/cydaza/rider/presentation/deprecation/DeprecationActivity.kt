/*
 * Renders a deprecation screen from DeprecationUi states that DeprecationPresenter pushes through
 * the DeprecationView callbacks, and routes store-button clicks back to the presenter. The
 * presenter may then call openAppPage to open the store page. onCreate must inject before the base
 * class runs, and must attach the click handler once the layout exists.
 */
package com.cydaza.rider.presentation.deprecation

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.imageloader.enableEdgeToEdgeLight
import app.imageloader.openPlayStore
import app.imageloader.setImage
import app.lifecycle.PresenterField
import app.ui.base.ViewBindingActivity
import app.ui.utils.applySystemBarsPadding
import com.cydaza.rider.RiderApplication
import app.binding.DeprecationActivityBinding as ActivityDeprecationBinding
import javax.inject.Inject
import ui.deprecation.DeprecationPresenter
import ui.deprecation.DeprecationUi
import ui.deprecation.DeprecationView
import viewbinding.ActivityViewBindingProperty

class DeprecationActivity : ViewBindingActivity(), DeprecationView {

    private val bindingDelegate =
        ActivityViewBindingProperty(ActivityDeprecationBinding::inflate)

    override val binding: ActivityDeprecationBinding by bindingDelegate

    @PresenterField
    @Inject
    lateinit var presenter: DeprecationPresenter

    override fun openAppPage(appPackage: String) {
        openPlayStore(appPackage)
    }

    /**
     * Title, description and button label are resolved at render time, using this activity as the
     * context.
     */
    override fun showDeprecationUi(state: DeprecationUi) {
        binding.apply {
            binding.titleView.text = state.title.resolve(this@DeprecationActivity)
            binding.descriptionView.text = state.description.resolve(this@DeprecationActivity)
            image.setImage(state.image)
            goToStoreButton.text = state.buttonLabel.resolve(this@DeprecationActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()

        // Injection comes before super.onCreate, so presenter is already assigned when the base
        // class starts and when the listener below reads it.
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
        // Padding goes on the root once, after the layout exists, so content stays clear of the
        // system bars that edge-to-edge drawing extends under.
        binding.root.applySystemBarsPadding()
        binding.goToStoreButton.setOnClickListener { presenter.openAppStore() }
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // This runs for every inflated view, so system bar padding is applied once to the root in
        // onCreate instead.
        return super.onCreateView(parent, name, context, attrs)
    }
}
