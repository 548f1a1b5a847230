/*
 * Models the journey screen's content as a closed set of modules, each carrying a fixed type tag,
 * a critical flag and its own Compose rendering. A caller calls renderComposable on each module,
 * passing a modifier and one onEvent callback through which every module reports taps and ad
 * results as AdEvent values. Banner and Payment hold nullable data and hand it to
 * OptionalJourneyModule along with a content lambda that draws that data. Itinerary and
 * Sustainability share one bordered card layout.
 */
package journey2

import advertisement2.AdvertisementState
import advertisement2.AdvertisementView
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import banner4.BannerData
import components2.R
import journey.itinerary.JourneyItinerary
import payment4.PaymentSummary
import payment4.PaymentSummaryState
import route.RouteStop
import app.lanmero.LanmeRoView as SustainabilityContent
import theme3.AppTheme

/**
 * Each subclass redeclares critical as its own constructor property and passes it up, so the flag
 * is part of that data class's equals, hashCode and copy.
 */
sealed class JourneyContentModule(open val critical: Boolean) {
    abstract val type: String

    @Composable
    abstract fun renderComposable(modifier: Modifier = Modifier, onEvent: (AdEvent) -> Unit)

    // The braces end the declaration: without them the next line's 'data' is read as the
    // companion's name and Advertisement loses its data-class members.
    companion object {}

    data class Advertisement(
        val advertisement: AdvertisementState,
        override val critical: Boolean,
    ) : JourneyContentModule(critical) {
        /**
         * Type tags are declared in the class body, not the constructor, so they never differ
         * between two instances of one subclass and equals and copy ignore them.
         */
        override val type: String = "media"

        @Composable
        override fun renderComposable(modifier: Modifier, onEvent: (AdEvent) -> Unit) {
            // AdMob banners start without top padding until onAdLoaded fires
            var verticalPadding by remember(advertisement) {
                // The key is advertisement, so a new advertisement state resets the padding; for
                // example, swapping to a non-AdMob state starts again at 16.dp even if the old
                // banner had been raised.
                if (advertisement is AdvertisementState.AdmobBanner) {
                    mutableStateOf(0.dp)
                } else {
                    mutableStateOf(16.dp)
                }
            }
            // onClick raises the top padding to 16.dp, which animateContentSize turns into an
            // animated height change, and reports AdvertisementLoadSuccess; onBannerAction wraps
            // its data in AdvertisementClicked.
            AdvertisementView(
                modifier = modifier.animateContentSize().padding(top = verticalPadding),
                state = advertisement,
                paddingValues = PaddingValues(horizontal = 16.dp),
                onBannerAction = { data -> onEvent.invoke(AdEvent.AdvertisementClicked(data)) },
                onClick = {
                    verticalPadding = 16.dp
                    onEvent.invoke(AdEvent.AdvertisementLoadSuccess)
                },
            )
        }
    }

    data class Banner(
        val banner: BannerData?,
        val link: String?,
        override val critical: Boolean,
    ) : JourneyContentModule(critical) {
        override val type: String = "banner"

        @Composable
        override fun renderComposable(modifier: Modifier, onEvent: (AdEvent) -> Unit) {
            // The lambda is rebuilt only when link changes, and rememberUpdatedState gives
            // clickable the latest one; a tap emits BannerLinkTap with link, which may be null.
            val onClick by rememberUpdatedState(remember(link) { { onEvent(AdEvent.BannerLinkTap(link)) } })
            OptionalJourneyModule(
                modifier = modifier,
                module = banner,
                content = { data ->
                    banner4.Banner(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable(
                                interactionSource = remember {
                                    // Remembered so one interaction source survives recomposition;
                                    // with indication null, taps show no visual feedback, and the
                                    // banner is clickable only when its data has actionText.
                                    MutableInteractionSource()
                                },
                                indication = null,
                                enabled = data.actionText != null,
                                onClick = onClick,
                            ),
                        data = data,
                    )
                },
            )
        }
    }

    data class Itinerary(
        val stops: kotlinx.collections.immutable.ImmutableList<RouteStop>,
        override val critical: Boolean,
    ) : JourneyContentModule(critical) {
        override val type: String = "itinerary"

        @Composable
        override fun renderComposable(modifier: Modifier, onEvent: (AdEvent) -> Unit) {
            // The outer paddings give a 16.dp margin on the sides and top, the border is drawn
            // around what remains, and the last padding insets the itinerary 16.dp inside that
            // border.
            JourneyItinerary(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.border,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(16.dp),
                title = stringResource(R.string.itinerary_title),
                stops = stops,
            )
        }
    }

    data class Payment(
        val state: PaymentSummaryState?,
        override val critical: Boolean,
    ) : JourneyContentModule(critical) {
        override val type: String = "payment"

        @Composable
        override fun renderComposable(modifier: Modifier, onEvent: (AdEvent) -> Unit) {
            OptionalJourneyModule(
                modifier = modifier,
                module = state,
                content = { PaymentSummary(state = it) },
            )
        }
    }

    data class Sustainability(
        override val critical: Boolean,
    ) : JourneyContentModule(critical) {
        override val type: String = "sustainability"

        @Composable
        override fun renderComposable(modifier: Modifier, onEvent: (AdEvent) -> Unit) {
            // Uses the same margin, border and inner padding chain as Itinerary.
            SustainabilityContent(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.border,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(16.dp),
            )
        }
    }
}
