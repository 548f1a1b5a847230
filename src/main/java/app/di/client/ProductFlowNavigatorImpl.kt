/*
 * Navigates by first saving a view state under the target view's class in viewStateSaver, then
 * starting the activity, so the screen finds its arguments when it launches. Links either go
 * through the in-app router or leave the app as external links.
 */
package app.di.client

import android.net.Uri
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.analytics.payment.PaymentViewState
import app.applink2.AppLinkRouter
import app.documents.verification.VerificationProfile
import app.presentation.navigation.Navigator2
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity
import com.cydaza.rider.presentation.payment.PaymentActivity
import fenrevik.DocumentSource
import fenrevik.DocumentValidationViewState
import fenrevik.TordaTroView
import viewstate.ViewStateSink

class ProductFlowNavigatorImpl(
    private val activityNavigator: Navigator2,
    private val viewStateSaver: ViewStateSink,
    private val appRouter: AppLinkRouter,
) : ProductFlowNavigator {

    /**
     * Saves the same state as restartPaymentFlow but also sets shouldJumpToDebtDirectly to true;
     * restartPaymentFlow leaves that field at its default.
     */
    override fun startPaymentFlow(productId: String?) {
        viewStateSaver.saveViewState(
            PaymentView::class,
            PaymentViewState(
                source = PaymentMethodsEvent.EntryPoint.MOVO,
                productId = productId,
                shouldJumpToDebtDirectly = true,
            )
        )
        activityNavigator.navigateTo(PaymentActivity::class.java)
    }

    override fun startTordaTro(
        profile: VerificationProfile,
        documentVerificationSource: DocumentSource,
    ) {
        // Stores the profile by its rawValue, together with the document source the documents
        // screen should use.
        viewStateSaver.saveViewState(
            TordaTroView::class,
            DocumentValidationViewState(profile.rawValue, documentVerificationSource),
        )
        activityNavigator.navigateTo(TordaTroActivity::class.java)
    }

    override fun restartPaymentFlow(productId: String?) {
        viewStateSaver.saveViewState(
            PaymentView::class,
            PaymentViewState(
                source = PaymentMethodsEvent.EntryPoint.MOVO,
                productId = productId,
            )
        )
        activityNavigator.navigateTo(PaymentActivity::class.java)
    }

    override fun openDeepLink(link: String) {
        // Parses the string into a Uri and routes it inside the app. openLink instead passes the
        // raw string to the navigator as an external link.
        appRouter.routeInternally(Uri.parse(link))
    }

    override fun openLink(link: String) {
        activityNavigator.openExternalLink(link)
    }
}
