/*
 * Feeds a list of PaymentMethodOptionItem to three renderers: a loading row, a payment method row
 * and an allies banner, all sharing the one listener passed in. getItemViewClass picks a renderer
 * class for each item, and init registers one instance of each class.
 */
package app.payments.methods

import app.di.modules4.PaymentMethodUiState
import app.recycler.DelegationAdapterBuilder
import app.recycler.Renderer
import payment.list.renderers.AlliesBannerRenderer
import payment.list.renderers.LoadingRenderer
import payment.selector.LoadingPlaceholder
import payment.selector.PaymentMethodOptionItem

class PaymentMethodsAdapter(listener: PaymentMethodOptionHolder.PaymentMethodOptionListener) :
    DelegationAdapterBuilder<PaymentMethodOptionItem>() {

    init {
        setRenderers(createDelegates(listener))
    }

    /**
     * Cases are checked in order. For example, a LoadingPlaceholder maps to LoadingRenderer, and
     * any item that is neither a placeholder nor a banner falls through to the payment method row.
     */
    override fun getItemViewClass(content: PaymentMethodOptionItem): Class<*> =
        when (content) {
            is LoadingPlaceholder -> LoadingRenderer::class.java
            is PaymentMethodUiState.AlliesDiscountBanner -> AlliesBannerRenderer::class.java
            else -> PaymentMethodOptionHolder::class.java
        }

    fun createDelegates(listener: PaymentMethodOptionHolder.PaymentMethodOptionListener) =
        listOf<Renderer<out PaymentMethodOptionItem>>(
            LoadingRenderer(),
            PaymentMethodOptionHolder(listener),
            AlliesBannerRenderer { listener.onAllianceNavTargetClicked(it) }
        )
}
