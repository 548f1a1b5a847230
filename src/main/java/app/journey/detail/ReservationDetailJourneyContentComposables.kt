/*
 * Holds composable lambdas for the reservation detail journey screen. A private preview lambda
 * renders the reservation detail content from fixed sample view state and ignores cancel and map
 * clicks. Two public lambdas each draw a divider whose color is picked by a Boolean flag. The
 * sample state has empty map points and routes, an origin stop and a destination stop, four
 * service info rows and no payment method.
 */
package app.journey.detail

import androidx.compose.runtime.Composable
import app.imageloader.wrapText
import app.journey.ui2.JourneyStopUi
import app.journey.ui2.RoutePointKind
import app.map.overlay.MapPoint
import kotlinx.collections.immutable.persistentListOf
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationViewState
import reservationdetail.ReservationDetailJourneyContent as ReservationDetailContent
import divider.RiderDivider
import serviceinfo.ServiceInfoUI
import theme4.AppTheme

object ReservationDetailJourneyContentComposables {

    /**
     * Both sample stops share the same address, text and zero coordinate and differ only in route
     * point kind.
     */
    private val journeyPreviewLambda: @Composable () -> Unit = {
        ReservationDetailContent(
            state = ReservationViewState(
                title = "Miércoles 8 de sep. 2023",
                mapPoints = persistentListOf(),
                routes = persistentListOf(),
                stopState = persistentListOf(
                    JourneyStopUi(
                        "Calle Ejemplo, 1",
                        "Origen, 15:30".wrapText(),
                        false,
                        MapPoint(0.0, 0.0),
                        RoutePointKind.ORIGIN
                    ),
                    JourneyStopUi(
                        "Calle Ejemplo, 1",
                        "Origen, 15:30".wrapText(),
                        false,
                        MapPoint(0.0, 0.0),
                        RoutePointKind.DESTINATION
                    )
                ),
                serviceItems = persistentListOf(
                    ServiceInfoUI("Category", "Lite", false),
                    ServiceInfoUI("Model", "Skoda Superb", false),
                    ServiceInfoUI("License Plate", "0000BBB", false),
                    ServiceInfoUI("Driver", "Alex", false)
                ),
                serviceMessage = "This is a Service Message",
                paymentMethodState = null,
                priceFormatted = "5€",
                priceMessage = "This is a price message"
            ),
            onCancelJourneyClick = { },
            onMapClick = { }
        )
    }

    /**
     * True draws the divider in the theme's active color and false in its inactive color; only the
     * color argument changes between the branches.
     */
    val journeyFlagLambda: @Composable (Boolean) -> Unit = {
        if (it) RiderDivider(color = AppTheme.colors.activeColor()) else RiderDivider(color = AppTheme.colors.inactiveColor())
    }

    /**
     * Same body as journeyFlagLambda, so both lambdas draw the same divider for the same flag
     * value.
     */
    val journeyFlagLambdaAlt: @Composable (Boolean) -> Unit = {
        if (it) RiderDivider(color = AppTheme.colors.activeColor()) else RiderDivider(color = AppTheme.colors.inactiveColor())
    }
}
