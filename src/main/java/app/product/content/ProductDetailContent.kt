/*
 * Builds a Compose product detail screen from a ProductDetailState, with data flowing one way from
 * the state and events leaving only through the callbacks passed in. productDetailContent gives
 * LazyColumnWithScrollableHeader a header and one list item. The collapsed height is the app bar
 * height in pixels. The expanded height is the header's measured pixel height, held in composable
 * state, so it reads zero until the header has been measured once. The header stacks the image, an
 * optional banner, an optional tag and the name. The body stacks the description, an optional
 * onboarding link, the price breakdown, an optional disclaimer, the payment method, route stops
 * and the carbon-neutral row.
 */
package app.product.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.lanmero.LanmeRoView
import app.pricebreakdown.PriceBreakDown
import app.pricebreakdown.PriceBreakdownItemData
import app.pricebreakdown.PriceBreakdownItemDetail
import app.product.detail.ProductDetailState
import app.util.isNotNullOrBlank
import banner4.Banner
import banner4.BannerData
import kotlinx.collections.immutable.ImmutableList as ItemList
import com.cydaza.rider.R
import components.layout.LazyColumnWithScrollableHeader
import divider.RiderDivider
import image.ImageLoadState
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter as rememberPainter
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import imagescale.ImageScale
import imagescale.scale
import paymentmethod.PaymentMethodState
import paymentmethod.showPaymentMethod
import route.RouteStop
import route.RouteView
import theme4.ThemeAccess
import ui.placeholder.Placeholder

/**
 * Serves two purposes: the header's top spacer, so the image starts below the app bar, and,
 * converted to pixels, the collapsed header height. Changing it moves both together.
 */
private val appBarHeight = 56.dp

/**
 * The caller's modifier comes before clickable, so the 12dp start padding given by
 * productDetailContent lies outside the touch target, which is just the 24dp box.
 */
@Composable
private fun closeButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Remembered so the same interaction source, and with it the ripple, survives recomposition
    // instead of being recreated on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is unbounded, so it may draw beyond the 24dp box instead of being clipped to it.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, color = ThemeAccess.colors.ripple),
                role = Role.Button,
                onClick = onClick
            )
            .size(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close_16),
            contentDescription = stringResource(R.string.accessibilitylabel_close),
            tint = ThemeAccess.colors.bodyText
        )
    }
}

/**
 * Asks the loader for an image decoded at the pixel size of its 288x160 dp display box and fitted
 * inside it. At density 2.0 the request is 576x320 px.
 */
@Composable
private fun productImage(
    modifier: Modifier = Modifier,
    url: String,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp), contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current
        val imagePainter = rememberPainter(ImageRequestBuilder(context)
            .data(url)
            .size(
                with(LocalDensity.current) { (144 * 2.dp).roundToPx() },
                with(LocalDensity.current) { (80 * 2.dp).roundToPx() }
            )
            .scale(ImageScale.FIT)
            .build())

        // Every state other than Success, including loading and error, shows a 160dp placeholder,
        // so a failed load keeps the placeholder on screen.
        when (imagePainter.state.collectAsState().value) {
            is AsyncImagePainter.State.Success -> {
                // Shown at the same 288x160 dp used for the request size; the two must change
                // together, or the bitmap will be scaled.
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier.size(144 * 2.dp, 80 * 2.dp)
                )
            }

            else -> Placeholder(height = 80 * 2.dp)
        }
    }
}

/**
 * Draws a 16dp check icon, tinted with the positive colour, followed by the tag text with an 8dp
 * gap between them.
 */
@Composable
fun productTag(
    modifier: Modifier = Modifier,
    tag: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.Inside only scales the drawable down, never up, inside the 16dp box.
        Image(
            painter = painterResource(id = R.drawable.check_circle_blue),
            contentDescription = null,
            modifier = Modifier
                .size(8 * 2.dp)
                .align(alignment = Alignment.CenterVertically),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(color = ThemeAccess.colors.positive)
        )

        Text(
            text = tag,
            color = ThemeAccess.colors.titleText,
            style = ThemeAccess.typography.caption
        )
    }
}

/**
 * Lays out the body sections in a fixed order. Each optional section is skipped when its input is
 * false, blank, null or empty.
 */
@Composable
private fun productDetailAdditionalInfo(
    modifier: Modifier = Modifier,
    title: String,
    showOnboardingButton: Boolean,
    priceBreakdownItems: ItemList<PriceBreakdownItemData>,
    disclaimer: String,
    paymentMethodState: PaymentMethodState?,
    distanceFormatted: String?,
    stops: ItemList<RouteStop>,
    lanmeRoText: String?,
    onPriceIconClick: (PriceBreakdownItemDetail) -> Unit,
    onOnboardingButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = title,
            style = ThemeAccess.typography.subtitle,
            color = ThemeAccess.colors.bodyText
        )

        // The callers pass true only when productOnboardingKey is non-null.
        if (showOnboardingButton) {
            // Created inside the if, so it is only remembered while the link is composed.
            val interactionSource = remember { MutableInteractionSource() }
            // clickable comes before padding, so the whole row width, padding included, reacts to
            // taps; indication is null, so there is no press feedback.
            Text(
                modifier = Modifier
                    .testTag(tag = "pd_onboarding_button")
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        onClick = onOnboardingButtonClick,
                        indication = null
                    )
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.auction_view_how_it_works_button),
                style = ThemeAccess.typography.subtitle,
                color = ThemeAccess.colors.linkText,
            )
        }

        // Spacing is written as multiples of 2.dp, so 12 * 2.dp is 24dp.
        Spacer(Modifier.height(12 * 2.dp))

        RiderDivider()

        Spacer(Modifier.height(12 * 2.dp))

        PriceBreakDown(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag(tag = "pd_price_breakdown_list"),
            items = priceBreakdownItems,
            onPriceIconClick = onPriceIconClick,
        )

        // The caller passes disclaimer.orEmpty(), so a null disclaimer arrives as "" and hides
        // this block.
        if (disclaimer.isNotNullOrBlank()) {
            Spacer(Modifier.height(4 * 2.dp))

            Text(
                modifier = Modifier
                    .testTag(tag = "pd_price_disclaimer")
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 16.dp),
                text = disclaimer,
                style = ThemeAccess.typography.caption,
                color = ThemeAccess.colors.disclaimerText
            )
        }

        // This 24dp gap stays even when the disclaimer and later sections are absent.
        Spacer(Modifier.height(12 * 2.dp))

        // Each optional section draws its own leading divider. Hiding a section removes its
        // divider too, so two dividers never end up stacked.
        if (paymentMethodState != null) {
            RiderDivider()

            showPaymentMethod(
                Modifier
                    .testTag(tag = "pd_payment_method")
                    .padding(vertical = 12 * 2.dp, horizontal = 16.dp),
                paymentMethodState,
                stringResource(id = R.string.payment_method_journey_detail),
            )
        }

        // distanceFormatted is only shown as the route header, so it never appears when there are
        // no stops.
        if (stops.isNotEmpty()) {
            RiderDivider()

            RouteView(
                modifier = Modifier
                    .testTag(tag = "pd_journey_stops")
                    .padding(vertical = 12 * 2.dp, horizontal = 16.dp),
                header = distanceFormatted,
                stops = stops
            )
        }

        // The carbon-neutral row is always composed, even when lanmeRoText is null.
        RiderDivider()

        // lanmeRoText is passed through even when null.
        LanmeRoView(
            modifier = Modifier.padding(vertical = 12 * 2.dp, horizontal = 16.dp),
            message = lanmeRoText,
        )
    }
}

/**
 * Stacks the header top-down. Spacers after the banner and the tag belong to those blocks, so they
 * disappear with them.
 */
@Composable
private fun productDetailHeader(
    modifier: Modifier = Modifier,
    productImageUrl: String?,
    productName: String,
    bannerData: BannerData?,
    tag: String?,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reserves the app bar's height so the expanded header content starts below the bar.
        Spacer(modifier = Modifier.height(appBarHeight))
        // With no image URL, no placeholder is shown either; the 24dp spacer follows directly.
        productImageUrl?.let {
            productImage(url = it)
        }
        Spacer(Modifier.height(12 * 2.dp))
        bannerData?.let {
            // Copies title, description and style from the state into a fresh BannerData rather
            // than passing the state's instance.
            Banner(
                modifier = Modifier
                    .testTag(tag = "pd_banner")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                data = BannerData(
                    title = bannerData.title,
                    description = bannerData.description,
                    style = bannerData.style
                )
            )
            Spacer(Modifier.height(12 * 2.dp))
        }
        tag?.let {
            productTag(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("pd_recommended_tag"),
                tag = tag,
            )
            // The 8dp gap keeps the tag close to the name beneath it.
            Spacer(Modifier.height(4 * 2.dp))
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = productName,
            style = ThemeAccess.typography.headline,
            color = ThemeAccess.colors.bodyText,
        )
    }
}

/**
 * The only public entry point. Every nullable text in the state falls back to "" via orEmpty.
 */
@Composable
fun productDetailContent(
    modifier: Modifier = Modifier,
    state: ProductDetailState,
    onCloseClicked: () -> Unit,
    onPriceIconClick: (PriceBreakdownItemDetail) -> Unit,
    onOnboardingButtonClick: () -> Unit,
) {
    // Measured height of the scrollable header
    var height by remember { mutableIntStateOf(0) }
    // Uses the same fallback as the header name, so a null name gives an empty collapsed title as
    // well.
    val title = state.productName.orEmpty()

    LazyColumnWithScrollableHeader(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeAccess.colors.background),
        header = {
            productDetailHeader(
                modifier = Modifier.onSizeChanged {
                    // Writing the measured pixel height into state causes recomposition, which
                    // passes the real height as expandedHeight; before that it is 0.
                    height = it.height
                },
                productImageUrl = state.productImageUrl,
                productName = state.productName.orEmpty(),
                bannerData = state.bannerData,
                tag = state.productTag,
            )
        },
        title = title,
        collapsedHeight = with(LocalDensity.current) { appBarHeight.toPx() },
        expandedHeight = height.toFloat(),
        navigationIcon = {
            closeButton(modifier = Modifier.padding(start = 12.dp), onClick = onCloseClicked)
        },
        content = {
            item {
                // The whole body is one lazy item, so its sections are composed together, not one
                // item each.
                productDetailAdditionalInfo(
                    title = state.productDescription.orEmpty(),
                    showOnboardingButton = state.productOnboardingKey != null,
                    priceBreakdownItems = state.priceBreakDownItems,
                    disclaimer = state.disclaimer.orEmpty(),
                    paymentMethodState = state.paymentMethodState,
                    distanceFormatted = state.distanceFormatted,
                    stops = state.stops,
                    lanmeRoText = state.lanmeRoText,
                    onPriceIconClick = onPriceIconClick,
                    onOnboardingButtonClick = onOnboardingButtonClick,
                )
            }
        }
    )
}
