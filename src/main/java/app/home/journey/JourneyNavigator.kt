/*
 * Routes the journey screen to other screens. Most methods hand a target activity class, sometimes
 * with extras, to the injected Navigator2. The place methods instead build a PlaceConfiguration
 * and pass it to the inherited goToFavoriteFlow. openPayment is the one path that writes shared
 * state first: it saves a PaymentViewState into viewStateSaver and then navigates. The date picker
 * is shown as a sheet on the host activity's fragment manager, not through the navigator.
 */
package app.home.journey

import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.analytics.payment.PaymentViewState
import app.features.DevFeatureEnabledCheck
import app.myplaces.flow.AddOrUpdatePlaceFlow
import app.myplaces.model.MyPlaceDetailMode
import app.myplaces.model.PlaceConfiguration
import app.myplaces.model.PlaceType
import app.onboarding2.TrackingEvent
import app.presentation.navigation.Navigator2
import app.reservations.datepicker.ReservationsDatePickerSheet
import com.cydaza.rider.presentation.accessibility.AccessibilityActivity
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import tos.Section
import java.util.Date
import viewstate.ViewStateSink

open class JourneyNavigator(
    private val activity: JourneyBaseActivity,
    override val activityNavigator: Navigator2,
    override val viewStateSaver: ViewStateSink,
    private val getDevFeature: DevFeatureEnabledCheck,
) : AddOrUpdatePlaceFlow {
    fun openAccessibility() {
        activityNavigator.navigateTo(AccessibilityActivity::class.java)
    }

    /**
     * Starts the favorite-place flow in Add mode for the Home slot; addWorkAddress differs only in
     * using PlaceType.Work.
     */
    fun addHomeAddress() {
        goToFavoriteFlow(
            PlaceConfiguration(
                placeType = PlaceType.Home,
                mode = MyPlaceDetailMode.Add,
            ),
        )
    }

    fun openPayment(source: PaymentMethodsEvent.EntryPoint) {
        // The state is saved before navigating so it is already in the sink, keyed by PaymentView,
        // when the payment screen opens; it carries no product and asks to go straight to adding a
        // payment method.
        viewStateSaver.saveViewState(
            PaymentView::class,
            PaymentViewState(
                source = source,
                productId = null,
                shouldJumpToAddPaymentMethodDirectly = true,
            ),
        )
        activityNavigator.navigateTo(PaymentActivity::class.java)
    }

    fun addWorkAddress() {
        goToFavoriteFlow(
            PlaceConfiguration(
                placeType = PlaceType.Work,
                mode = MyPlaceDetailMode.Add,
            ),
        )
    }

    fun openLoyaltyLevel() {
        activityNavigator.navigateTo(LoyaltyCurrentLevelActivity::class.java)
    }

    fun navigateBack() {
        // Going back is done through the navigator's resetActivity.
        activityNavigator.resetActivity()
    }

    fun openRalroLor(
        associatedService: Section,
        source: TrackingEvent,
        code: Int? = null,
    ) {
        val bundle = RalroLorActivity.createBundle(associatedService, source)
        // code defaults to null and is passed through unchanged, along with the bundle built from
        // the service and the tracking source.
        activityNavigator.navigateWithExtrasTo(RalroLorActivity::class.java, bundle, code)
    }

    fun showDatePicker(
        serviceType: Section,
        onPickerClose: (Date) -> Unit,
    ) {
        // The sheet is shown with a null tag; onPickerClose receives the Date that the sheet
        // passes back.
        ReservationsDatePickerSheet
            .FACTORY
            .create(onPickerClose, serviceType = serviceType)
            .show(activity.supportFragmentManager, null)
    }
}
