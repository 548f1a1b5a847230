/*
 * Defines the rows of a journey screen as a sealed family, where each row pairs its UI state with
 * a Compose renderer and turns widget callbacks into JourneyEvent values sent to one onEvent
 * callback. Every subtype passes its critical flag to the base constructor and fixes its own label
 * and height (Tips uses 122, the rest 32). Callers keep a list of these items and call
 * assembleComposable on each during composition. The items hold no mutable state, so data-class
 * equality follows their constructor fields.
 */
package journey2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import advertisement2.AdvertisementState
import advertisement2.AdvertisementView
import app.lanmero.LanmeRoView
import app.journey6.JourneyDriver
import app.journey6.JourneyDriverState
import components.action.ActionView
import icons.SafetyIcon
import icons.ShareIcon
import journey.tips.JourneyTipState
import journey.tips.TipsContentView as TipsView
import paymentmethod.PaymentMethodPriceState
import paymentmethod.QuaneVanPaymentPriceView as PaymentPriceView
import route.RouteStop
import route.RouteView
import kotlinx.collections.immutable.ImmutableList

/**
 * critical is open, and each subtype overrides it with its own constructor property while also
 * passing the same value to this constructor, so both views of it agree.
 */
sealed class JourneyItem(open val critical: Boolean) {

    /**
     * Defaults to false. Only Advertisement overrides it, through a constructor parameter, so
     * every other item keeps false.
     */
    open val hideDivider: Boolean = false

    /**
     * Implementations report interactions only through onEvent and put the caller's modifier
     * first, chaining their own size and padding after it.
     */
    @Composable
    abstract fun assembleComposable(modifier: Modifier, onEvent: (JourneyEvent) -> Unit)

    /**
     * A plain Int constant per subtype with no unit attached: 122 for Tips and 32 for every other
     * item.
     */
    abstract val height: Int

    /**
     * Fixed per subtype, except in Action, where it includes the tag, for example "Action
     * ShareJourney".
     */
    abstract val label: String

    /**
     * Empty, but it gives JourneyItem.Companion a name that companion extension functions can
     * target.
     */
    companion object

    /**
     * critical has no default here, so it must always be supplied, while every other flag falls
     * back to false.
     */
    data class Advertisement(
        val advertisement: AdvertisementState,
        override val hideDivider: Boolean = false,
        override val critical: Boolean,
        val isLoading: Boolean = false,
        val hasBlurBackground: Boolean = false
    ) : JourneyItem(critical) {

        override val label: String = "Advertisement"

        override val height: Int = 32

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (JourneyEvent) -> Unit) {
            // Padding goes in as PaddingValues rather than on the modifier chain, so the caller's
            // modifier reaches the view unchanged.
            AdvertisementView(
                modifier = modifier,
                state = advertisement,
                paddingValues = PaddingValues(16.dp),
                onBannerAction = { data -> onEvent(JourneyEvent.AdvertisementClicked(data)) },
                onDismiss = { onEvent(JourneyEvent.AdvertisementLoadSuccess) }
            )
        }
    }

    data class Payment(val paymentState: PaymentMethodPriceState, override val critical: Boolean) :
        JourneyItem(critical) {

        override val label: String = "Payment"

        override val height: Int = 32

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (JourneyEvent) -> Unit) {
            // The price link emits the payload-free PriceLinkClicked, while a price click wraps
            // the view's argument in PriceInfoClicked.
            PaymentPriceView(
                modifier =
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                state = paymentState,
                onPriceLinkClick = { onEvent(JourneyEvent.PriceLinkClicked) },
                onPriceClick = { onEvent(JourneyEvent.PriceInfoClicked(it)) }
            )
        }
    }

    /**
     * header may be null and is passed through as is. RouteView gets no callbacks, so this item
     * never calls onEvent.
     */
    data class Route(val header: String?, val stops: ImmutableList<RouteStop>, override val critical: Boolean) :
        JourneyItem(critical) {

        override val label: String = "Route"

        override val height: Int = 32

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (JourneyEvent) -> Unit) {
            RouteView(
                modifier =
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                header = header,
                stops = stops
            )
        }
    }

    data class Tips(val tipState: JourneyTipState, override val critical: Boolean) :
        JourneyItem(critical) {

        override val label: String = "Tips"

        override val height: Int = 122

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (JourneyEvent) -> Unit) {
            // The view's isCustom flag becomes isTipConsolidated in both tip events, so handlers
            // must read that field name.
            TipsView(
                modifier =
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                state = tipState,
                onTipClick = { tip, isCustom ->
                    onEvent(JourneyEvent.OnTipClick(tip = tip, isTipConsolidated = isCustom))
                },
                onRemoveTipClick = { tip, isCustom ->
                    onEvent(JourneyEvent.OnRemoveTipClick(tip = tip, isTipConsolidated = isCustom))
                }
            )
        }
    }

    /**
     * Renders description as the view's message and sends no events.
     */
    data class LanmeRo(val description: String, override val critical: Boolean) :
        JourneyItem(critical) {

        override val label: String = "LanmeRo"

        override val height: Int = 32

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (JourneyEvent) -> Unit) {
            LanmeRoView(
                modifier =
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                message = description
            )
        }
    }

    data class Driver(val driverState: JourneyDriverState, override val critical: Boolean) :
        JourneyItem(critical) {

        override val label: String = "Driver"

        override val height: Int = 32

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (JourneyEvent) -> Unit) {
            // Each of the five driver callbacks maps one-to-one onto its own payload-free event.
            JourneyDriver(
                modifier =
                modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                state = driverState,
                onDriverPanelClicked = { onEvent(JourneyEvent.DriverPanelClicked) },
                onContactDriverClicked = { onEvent(JourneyEvent.ContactDriverClicked) },
                onDriverPictureClicked = { onEvent(JourneyEvent.DriverPictureClicked) },
                onDriverProfileLinkClicked = { onEvent(JourneyEvent.DriverProfileLinkClicked) },
                onDriverProfileClicked = { onEvent(JourneyEvent.DriverProfileClicked) }
            )
        }
    }

    data class Action(
        val name: String,
        val actionTag: ActionTag,
        override val critical: Boolean
    ) : JourneyItem(critical) {

        override val label: String = "Action $actionTag"

        override val height: Int = 32

        /**
         * Both when expressions below are exhaustive, so adding a constant fails to compile until
         * it has a test tag and an icon.
         */
        enum class ActionTag {
            ShareJourney,
            OpenSecurityOptions
        }

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (JourneyEvent) -> Unit) {
            // Inside onClick, this.actionTag refers to the enclosing Action item, because that
            // lambda has no receiver of its own.
            ActionView(
                modifier =
                modifier
                    .testTag(
                        when (actionTag) {
                            // Each tag gets a distinct test tag, so UI tests can find a specific
                            // action row.
                            ActionTag.ShareJourney -> "js_action_share_view"
                            ActionTag.OpenSecurityOptions -> "js_action_safety_view"
                        }
                    ),
                text = name,
                icon = with(actionTag) {
                    // The with block makes the tag the receiver, and its value is the when result,
                    // so icon is whichever icon matches the tag.
                    when (actionTag) {
                        ActionTag.ShareJourney -> ShareIcon.getShareIcon()
                        ActionTag.OpenSecurityOptions -> SafetyIcon.getSafetyIcon()
                    }
                },
                onClick = { onEvent(JourneyEvent.ActionClicked(action = this.actionTag)) }
            )
        }
    }
}
