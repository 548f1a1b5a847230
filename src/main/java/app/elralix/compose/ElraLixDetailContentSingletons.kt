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
     * Holding the lambda in an object creates it once, so callers pass the same instance on every
     * recomposition. Selected draws the highlight divider, otherwise the default one.
     */
    val detailContentLambda: @Composable (Boolean) -> Unit = { selected -> PriceDividerByState(selected) }
    /**
     * Renders the detail content with fixed sample data and no-op callbacks.
     */
    val journeyScreenLambda: @Composable () -> Unit = { ElraLixDetailContentPreview() }

    @Composable
    private fun PriceDividerByState(selected: Boolean) {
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
        elraLixDetailContent(
            state = ElraLixState(
                loadState = ElraLixState.LoadState.Journey,
                journeyDate = "20-12-2023",
                journeyStops = persistentListOf(
                    JourneyStopUi(
                        stopName = "Sample Street 1",
                        stopAddress = null,
                        isPlaceholderAddress = false,
                        stopLocation = MapPoint(43.15, -3.654),
                        stopType = RoutePointKind.ORIGIN
                    ),
                    JourneyStopUi(
                        stopName = "Example Avenue 2",
                        stopAddress = null,
                        isPlaceholderAddress = false,
                        stopLocation = MapPoint(44.15, -3.6634),
                        stopType = RoutePointKind.DESTINATION
                    )
                ),
                duration = "25 minutes",
                estimateCategoriesInfo = persistentListOf(
                    ServiceInfoUI("Category", "Lite", false),
                    ServiceInfoUI("Model", "Skoda Superb", false),
                    ServiceInfoUI("License Plate", "4568PJK", false),
                    ServiceInfoUI("Driver", "Alex", false)
                ),
                priceBreakdown = persistentListOf(
                    BreakdownUI(
                        name = "Total",
                        price = "4,50 €",
                        type = SupplementType.Total()
                    ),
                    BreakdownUI(
                        name = "Base",
                        price = "4,33 €",
                        type = SupplementType.Surge()
                    )
                ),
                isLanmeRoProgram = true,
                toolbarTitle = "Sam"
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
