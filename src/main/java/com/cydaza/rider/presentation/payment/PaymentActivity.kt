/*
 * Runs the payment screen: the views of one inflated binding are handed out through the
 * collapsing-layout, Compose, group-holder and payment-view interfaces the activity implements.
 * onCreate turns on light edge-to-edge mode and calls RiderApplication.getActivityInjector before
 * super.onCreate. onContentReady pads the root for the system bars and makes the collapsing
 * layout's left icon go back. Activity results are passed on to the fragments held by
 * supportFragmentManager.
 */
package com.cydaza.rider.presentation.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import app.lifecycle.PresenterField
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import collapsing.CollapsingLayoutDelegate
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import app.compose.ComposeHost
import app.binding.PaymentBinding as ActivityPaymentBinding
import extensions.enableEdgeToEdgeLight
import app.ui.GroupHolder
import insets.applySystemBarsPadding
import javax.inject.Inject
import javax.inject.Provider
import app.analytics.payment.PaymentPresenter
import app.analytics.payment.PaymentView
import app.presentation.base.BasePresenter2
import screen.ScreenHost
import viewbinding.ActivityViewBindingProperty

class PaymentActivity : ViewBindingActivity(),
    PaymentView,
    PresenterProvider,
    CollapsingLayoutDelegate,
    ComposeHost,
    ScreenHost,
    GroupHolder {

    /**
     * Each overridden view getter below reads this binding again on every access and does not keep
     * its own reference.
     */
    override val binding: ActivityPaymentBinding by ActivityViewBindingProperty(ActivityPaymentBinding::inflate)

    private fun setupBackNavigation() {
        // The collapsing layout's left icon is the screen's back control.
        binding.paymentCollapsingLayout.setOnLeftIconListener {
            onBackPressed()
        }
    }

    override val constraintGroup: Group get() = binding.disclaimerGroup

    override val collapsingLayout: CollapsingLayout get() = binding.paymentCollapsingLayout

    override val addAmountToWalletButton: BrandButton get() = binding.addAmountToWallet

    override val showWalletMovementsButton: BrandButton get() = binding.showWalletMovements

    override fun getComposeView(): ComposeView = binding.errorView

    override fun onContentReady() {
        super.onContentReady()
        binding.root.applySystemBarsPadding()
        setupBackNavigation()
    }

    @Inject override lateinit var presenters: @JvmSuppressWildcards Map<Class<out StatefulView>, Provider<BasePresenter2<*>>>
    @PresenterField @Inject lateinit var presenterFactory: PaymentPresenter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results go to fragments only after the activity has handled them. The loop reaches only
        // the fragments in this manager's list, not their child fragments.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls come before super.onCreate, so they run ahead of the base activity's own
        // creation logic.
        enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // This runs for every view the inflater creates, so the root is padded once in
        // onContentReady instead.
        return super.onCreateView(parent, name, context, attrs)
    }
}
