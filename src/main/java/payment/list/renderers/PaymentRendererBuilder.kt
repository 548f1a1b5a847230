/*
 * Registers one renderer of each kind for the payment methods list and picks which renderer class
 * draws each item. Separator, the add row and the allies banner each map to a fixed class. Payment
 * methods are routed by status, with UNAVAILABLE and UNSUPPORTED sharing one renderer. The same
 * listener goes to every row renderer, and the banner's callback forwards to navigateToAlliances.
 */
package payment.list.renderers

import app.di.modules4.PaymentMethodUiState
import app.recycler.DelegationAdapterBuilder
import app.recycler.Renderer
import loyalty4.LoyaltyAction
import payment.method.PaymentMethodStatus

class PaymentRendererBuilder(
    listener: PaymentMethodsInteractionListener
) : DelegationAdapterBuilder<PaymentMethodUiState>() {

    init {
        // This runs at construction, and every class that rendererClassFor returns has an instance
        // in this list.
        addRenderers(createRenderers(listener))
    }

    /**
     * These are the callbacks the rows raise: a tap on the add row, delete or select of a method,
     * and navigation from the banner.
     */
    interface PaymentMethodsInteractionListener {

        fun onAddPaymentClicked()
        fun onPaymentMethodDeleted(paymentMethod: PaymentMethodUiState.PaymentMethod)
        fun onPaymentMethodSelected(paymentMethod: PaymentMethodUiState.PaymentMethod)
        fun navigateToAlliances(alliancesNavTarget: LoyaltyAction)
    }

    private fun createRenderers(listener: PaymentMethodsInteractionListener): List<Renderer<out PaymentMethodUiState>> =
        listOf(
            LoadingRenderer(),
            ValidPaymentMethodRenderer(listener),
            PaymentActionRenderer(listener),
            ExpiredPaymentMethodRenderer(listener),
            AddPaymentMethodRenderer(listener),
            UnavailablePaymentMethodRenderer(listener),
            AlliesBannerRenderer { destination ->
                listener.navigateToAlliances(destination)
            }
        )

    /**
     * Because this when is an expression, a new PaymentMethodUiState subtype or
     * PaymentMethodStatus value will not compile until it is mapped here. For example,
     * ABOUT_TO_EXPIRE goes to PaymentActionRenderer, which keeps the selection box, while EXPIRED
     * goes to ExpiredPaymentMethodRenderer, which hides it.
     */
    override fun rendererClassFor(content: PaymentMethodUiState): Class<*> = when (content) {
        PaymentMethodUiState.Separator -> LoadingRenderer::class.java
        is PaymentMethodUiState.AddPaymentMethodUI -> AddPaymentMethodRenderer::class.java
        is PaymentMethodUiState.PaymentMethod -> when (content.state) {
            PaymentMethodStatus.VALID -> ValidPaymentMethodRenderer::class.java
            PaymentMethodStatus.ABOUT_TO_EXPIRE -> PaymentActionRenderer::class.java
            PaymentMethodStatus.EXPIRED -> ExpiredPaymentMethodRenderer::class.java
            PaymentMethodStatus.UNAVAILABLE,
            PaymentMethodStatus.UNSUPPORTED -> UnavailablePaymentMethodRenderer::class.java
        }
        is PaymentMethodUiState.AlliesDiscountBanner -> AlliesBannerRenderer::class.java
    }
}
