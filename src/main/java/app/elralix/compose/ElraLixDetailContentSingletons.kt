/*
 * Holds composable lambdas as fields of an object, so each caller reuses one lambda instance
 * instead of building a new one at every call site. One lambda picks a divider colour from a
 * selection flag. The other renders ElraLixDetailContent with fixed sample state in Journey mode
 * and empty callbacks, so the content can be drawn without any live data source.
 */
package app.elralix.compose

import androidx.compose.runtime.Composable
import app.map.overlay.MapPoint
import kotlinx.collections.immutable.persistentListOf
import app.journey.ui2.JourneyStopUi
import app.journey.ui2.RoutePointKind
import app.productdetail.BreakdownUI
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixState
import divider.RiderDivider
import serviceinfo.ServiceInfoUI
import theme4.ThemeAccess

internal object ElraLixDetailContentSingletons {
    /**
     * The Boolean goes straight to PriceDividerByState: true draws the highlight divider colour
     * and false draws the default one.
     */
    val detailContentLambda: @Composable (Boolean) -> Unit = { selected -> PriceDividerByState(selected) }
    /**
     * Takes no arguments, so every invocation draws the same fixed sample content.
     */
    val journeyScreenLambda: @Composable () -> Unit = { ElraLixDetailContentPreview() }

    @Composable
    private fun PriceDividerByState(selected: Boolean) {
        // Both branches draw the same RiderDivider and differ only in which theme colour they
        // read, so adding another divider style means adding another branch here.
        if (selected) {
            RiderDivider(
                color = ThemeAccess.colors.highlightDivider()
            )
        } else {
            RiderDivider(
                color = ThemeAccess.colors.defaultDivider()
            )
        }
    }

    @Composable
    private fun ElraLixDetailContentPreview() {
        // The sample state has two stops (an origin, then a destination), a Total breakdown row
        // and a Surge breakdown row, and showLanmeRo set to true. Every callback is an empty
        // lambda, and onPriceClick ignores both of its String arguments.
        ElraLixDetailContent(
            state = ElraLixState(
                mode = ElraLixState.LoadState.Journey,
                journeyDate = "20-12-2023",
                stops = persistentListOf(
                    JourneyStopUi(
                        address = "Sample Street 1",
                        hour = null,
                        changedDuringJourney = false,
                        mapPoint = MapPoint(43.15, -3.654),
                        type = RoutePointKind.ORIGIN
                    ),
                    JourneyStopUi(
                        address = "Example Avenue 2",
                        hour = null,
                        changedDuringJourney = false,
                        mapPoint = MapPoint(44.15, -3.6634),
                        type = RoutePointKind.DESTINATION
                    )
                ),
                durationFormatted = "25 minutes",
                serviceItems = persistentListOf(
                    ServiceInfoUI("Category", "Lite", false),
                    ServiceInfoUI("Model", "Skoda Superb", false),
                    ServiceInfoUI("License Plate", "4568PJK", false),
                    ServiceInfoUI("Driver", "Alex", false)
                ),
                priceBreakDownItems = persistentListOf(
                    BreakdownUI(
                        concept = "Total",
                        total = "4,50 €",
                        kind = SupplementType.Total()
                    ),
                    BreakdownUI(
                        concept = "Base",
                        total = "4,33 €",
                        kind = SupplementType.Surge()
                    )
                ),
                showLanmeRo = true,
                ralnoRioInfo = "Sam"
            ),
            onMapClick = { },
            onRateClick = { },
            onPriceClick = { _, _ -> },
            onDownloadClick = { },
            onReportProblem = { },
            onAddWorkProfileClick = { },
            onLanmeRoClick = { },
        )
    }
}
