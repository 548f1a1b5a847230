/*
 * Declares each screen change and dialog the journey flow can request, so callers name a
 * destination and pass its data without touching activities or fragments. It extends
 * MeetingPointListener, so an implementation must also provide openMeetingPoint. Dialog methods
 * take callback lambdas instead of returning a result, and some payment entry points carry default
 * arguments that every implementation inherits.
 */
package seldaza

import app.journey.state2.ServiceType
import app.productdetail.ProductDetailUI

import banner2.MeetingPointListener

import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.journey.Journey
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.cydaza.rider.domain.refinements.PopupDisplay

import app.analytics.payment.PaymentMethodsEvent

import payment7.PaymentMethodOption

import app.onboarding2.TrackingEvent

import tos.Section

import java.util.Date

interface AppNavigator : MeetingPointListener {

    fun showInfoDialog()

    fun showJourneyDialog(forJourney: Journey)
    fun navigateToPickSuggestion(initialText: String)
    fun navigateToLanneVik(
        action: JourneyRefinement.PromptForLanneVik,
        productId: String?
    )

    fun navigateToNationalId()

    fun navigateToIdVerification(url: String, userAgent: String?)

    fun navigateToZensaRo(labels: List<GarneVia>)
    /**
     * isModalFlow and the direct-jump flag default to false. Overriding functions cannot redeclare
     * defaults in Kotlin, so these values apply to every implementation.
     */
    fun goToPayments(
        productId: String?,
        shouldJumpToPaymentMethodDirectly: Boolean = false,
        source: PaymentMethodsEvent.EntryPoint,
        isModalFlow: Boolean = false,
    )

    /**
     * With no arguments, this targets the journey checkout entry point with no preselected option.
     */
    fun navigateToPaymentOption(
        source: PaymentMethodsEvent.EntryPoint = PaymentMethodsEvent.EntryPoint.JOURNEY_CHECKOUT,
        option: PaymentMethodOption? = null,
    )

    fun navigateToPopupVehicle(popupDisplay: PopupDisplay, from: Stop?, to: Stop?)
    fun navigateToProductDetail(
        vehicleDetail: ProductDetailUI,
        stops: List<Stop>?,
        createdAt: Date?,
        paymentMethodInfo: PaymentMethodInfo?,
        distanceFormatted: String?,
        tag: String?,
        productOnboardingKey: String?,
    )

    /**
     * code is a plain integer that is handed to the implementation alongside the section and the
     * tracking source.
     */
    fun navigateToRalroLor(serviceType: Section, code: Int, source: TrackingEvent)
    fun navigateToContactInfo()
    fun openWallet()
    fun showChargeCodeDialog(
        format: String,
        title: String?,
        onChargeCodeAdded: (String) -> Unit,
        onDialogClosed: () -> Unit
    )

    fun showPaymentMethodDialog(
        productId: String?,
        selectedVehicleHasCredit: Boolean,
        selectedServiceType: ServiceType?,
        onPMChanged: () -> Unit,
        onCreditChanged: () -> Unit
    )
}
