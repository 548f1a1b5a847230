/*
 * Declares the navigation actions the checkout flow can request and leaves it to an implementation
 * to turn them into screens. ActivityAssetNavigator does this with activities and a fragment.
 */
package mibenix.checkout

import app.analytics.payment.PaymentMethodsEvent
import app.documents.verification.VerificationProfile
import app.onboarding2.TrackingEvent
import app.productdetail.ProductDetailUI
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import tos.Section

interface AssetNavigator {
    fun goBack()

    fun showVehicleDetail(vehicleDetail: ProductDetailUI, paymentMethodInfo: PaymentMethodInfo?)

    fun openProfile(profile: VerificationProfile)

    fun openPaymentMethod(productId: String?, source: PaymentMethodsEvent.EntryPoint, onPMChanged: () -> Unit, shouldJumpToAddPaymentMethod: Boolean)

    fun openRalroLor(associatedService: Section, source: TrackingEvent, code: Int?)

    fun openWallet()
}
