package app.di.client

import app.documents.verification.VerificationProfile
import fenrevik.DocumentSource

/**
 * Navigation to the payment and documents validation flows and to links.
 */
interface ProductFlowNavigator {
    fun startPaymentFlow(productId: String?)
    fun startTordaTro(profile: VerificationProfile, documentVerificationSource: DocumentSource)
    /**
     * Unlike startPaymentFlow, restarting does not ask the payment screen to request recurrent
     * debt.
     */
    fun restartPaymentFlow(productId: String?)
    fun openDeepLink(link: String)
    fun openLink(link: String)
}
