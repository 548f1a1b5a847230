/*
 * Converts checkout domain types into UI models. These are payment option carousel items, banner,
 * tag and text styles, and, through toJourneyUiModel, each CheckoutModule into a visual module.
 * toJourneyUiModel picks its result by module subtype. The products branch combines server visual
 * data with the account state in NordaVanUI to get the selected product and auction prices. The
 * map branches turn stop coordinates and an encoded route into points. Several branches return
 * null, so a caller building a module list has to drop nulls. The style mappers are when
 * expressions, so a new enum value stops compilation until it is mapped.
 */
package app.nordavan

import app.checkout.CheckoutStopInformation
import app.checkout.components.CheckoutVisualModule as CheckoutVisualModule2
import app.components.text.TextColorStyle
import app.imageloader.ImageSource
import app.ui.tag.TagData
import app.util.TimeUtils
import banner.BannerStyle
import banner4.BannerData
import checkout4.Product2 as Product
import com.cydaza.rider.domain.checkout.CheckoutConfiguration
import com.cydaza.rider.domain.checkout.CheckoutModule
import com.google.android.gms.maps.model.LatLng
import journey.creation.NordaVanUI
import maps.route.RouteSegmentFactory
import payment7.GatewayType
import payment7.PaymentMethodOption
import checkout.modular.Product as Product2
import checkout.Product.VisualData as ProductVisualData
import kotlinx.collections.immutable.toImmutableList
import java.util.Date

/**
 * The id joins gateway and key with an underscore, so gateway "card" with key "visa" gives
 * "card_visa". The `!!` throws NullPointerException when GatewayType.fromValue returns null for
 * the gateway string, so gateways are expected to be known values.
 */
fun CheckoutVisualModule2.PaymentMethodOptions.Option.toCarouselItem() =
    PaymentMethodOption(
        id = gateway + "_" + key,
        key = key,
        title = title,
        subtitle = null,
        gatewayType = GatewayType.fromValue(gateway)!!,
        popupDisplays = null,
        iconUrl = icon,
    )

/**
 * One-to-one mapping of disclaimer style to banner style. Each case keeps its name.
 */
fun CheckoutConfiguration.Disclaimer.DisclaimerStyle.toDisclaimerStyle() =
    when (this) {
        CheckoutConfiguration.Disclaimer.DisclaimerStyle.Positive -> BannerStyle.Positive
        CheckoutConfiguration.Disclaimer.DisclaimerStyle.Negative -> BannerStyle.Negative
        CheckoutConfiguration.Disclaimer.DisclaimerStyle.Featured -> BannerStyle.Featured
        CheckoutConfiguration.Disclaimer.DisclaimerStyle.Promotion -> BannerStyle.Promotion
        CheckoutConfiguration.Disclaimer.DisclaimerStyle.Warning -> BannerStyle.Warning
    }

/**
 * One-to-one mapping of product tag style to the TagData style of the same name.
 */
fun Product.VisualData.Tag2.TagStyle.toBadgeStyle() =
    when (this) {
        Product.VisualData.Tag2.TagStyle.Featured -> TagData.TagStyle.Featured
        Product.VisualData.Tag2.TagStyle.Negative -> TagData.TagStyle.Negative
        Product.VisualData.Tag2.TagStyle.Positive -> TagData.TagStyle.Positive
        Product.VisualData.Tag2.TagStyle.Promotion -> TagData.TagStyle.Promotion
        Product.VisualData.Tag2.TagStyle.Warning -> TagData.TagStyle.Warning
    }

/**
 * Maps payment method text style to a text color. Every case keeps its name except Default, which
 * becomes Secondary.
 */
fun CheckoutModule.PaymentMethodModule.PaymentMethodTextStyle.toButtonStyle() =
    when (this) {
        CheckoutModule.PaymentMethodModule.PaymentMethodTextStyle.Featured -> TextColorStyle.Featured
        CheckoutModule.PaymentMethodModule.PaymentMethodTextStyle.Negative -> TextColorStyle.Negative
        CheckoutModule.PaymentMethodModule.PaymentMethodTextStyle.Positive -> TextColorStyle.Positive
        CheckoutModule.PaymentMethodModule.PaymentMethodTextStyle.Promotion -> TextColorStyle.Promotion
        CheckoutModule.PaymentMethodModule.PaymentMethodTextStyle.Warning -> TextColorStyle.Warning
        // Default is the one case whose target name differs from its source.
        CheckoutModule.PaymentMethodModule.PaymentMethodTextStyle.Default -> TextColorStyle.Secondary
    }

/**
 * Only the auction selected price reads nordaVanUI. An ExtraSmall map gives null, so
 * callers must accept a null result.
 */
fun CheckoutModule.toJourneyUiModel(nordaVanUI: NordaVanUI) = when (this) {
    is CheckoutModule.PaymentMethodModule ->
        CheckoutVisualModule2.PaymentMethod(
            header = this.header,
            title = this.text,
            subtitle = this.subtitleText,
            subtitleTextColorStyle = this.subtitleTextStyle.toButtonStyle(),
            iconUrl = this.iconUrl,
            scrollToVisible = this.scrollToVisible,
            clickable = this.clickable,
            gatewayType = this.gatewayType,
        )
    is CheckoutModule.AddPaymentMethodModule ->
        CheckoutVisualModule2.AddPaymentMethod(
            header = this.header,
        )
    is CheckoutModule.SelectPaymentMethodModule ->
        CheckoutVisualModule2.SelectPaymentMethod(
            header = this.header,
        )
    is CheckoutModule.BannerModule ->
        CheckoutVisualModule2.Banner(
            header = this.header,
            bannerData =
                BannerData(
                    title = this.title,
                    description = this.description,
                    leftIconUrl = this.icon,
                    style = BannerData.Style.Featured,
                ),
            deeplink = this.deeplink,
        )
    is CheckoutModule.WorkProfileModule ->
        CheckoutVisualModule2.WorkProfile(
            isLoading = false,
            isPersonal = selectedOption == CheckoutModule.WorkProfileModule.WorkProfileOption.Personal,
            options = options.map { option -> option.title }.toImmutableList(),
        )

    is CheckoutModule.ProductsModule ->
        CheckoutVisualModule2.Products(
            header = header,
            products =
                products
                    .map { product ->
                        val visual = product.getVisualDataValue()
                        // A product carries two visual variants. `selected` supplies the image and
                        // the header and body texts, and `unselected` supplies the compact texts.
                        val selected = visual.getSelected()
                        val unselected = visual.getUnselected()

                        // When getTags returns null, tags stays null rather than becoming an empty
                        // list.
                        val tags = visual.getTags()?.map {
                            // Tag text is uppercased. reminingTimeInSeconds is (expiredAt −
                            // createdAt) − (now − receivedAtLocalTime) in milliseconds, clamped at
                            // 0 before conversion to seconds. Example: expiredAt − createdAt =
                            // 600000 and 120000 ms have passed since receipt, so 480000 ms are
                            // left. A tag without expiredAt gets null.
                            TagData(
                                title = it.getText().uppercase(),
                                style = it.getStyle().toBadgeStyle(),
                                // Remaining time, corrected by the time elapsed since the product was received
                                reminingTimeInSeconds = it.getExpiredAt()?.let { expiredAt ->
                                    TimeUtils.millisToSeconds(expiredAt.time - createdAt.time - (Date().time - product.receivedAtLocalTime)).coerceAtLeast(0L).toInt()
                                }
                            )
                        }?.toImmutableList()

                        // Both display.isDetailed and visualData.large come from the same check on
                        // whether the size is Large, so the two always agree.
                        Product2(
                            id = product.id,
                            name = product.name,
                            description = product.description,
                            display = Product2.Display(isDetailed = visual.getSize() == Product.VisualData.Size2.Large),
                            visualData = ProductVisualData(
                                imageUrl = selected.getImageUrl(),
                                selected = ProductVisualData.Selected(
                                    selected.getHeaderText(),
                                    selected.getHeaderDescription(),
                                    selected.getBodyTextPrimary(),
                                    selected.getBodyTextSecondary(),
                                    selected.getBodyDescriptionPrimary(),
                                    selected.getBodyDescriptionSecondary()
                                ),
                                tags = tags,
                                unselected = ProductVisualData.Unselected(
                                    unselected.getTextPrimary(),
                                    unselected.getTextSecondary(),
                                    unselected.getDescription2()
                                ),
                                large = visual.getSize() == Product.VisualData.Size2.Large,
                            ),
                            auction = product.auctionConfig?.let {
                                // This is the price already chosen in the account state for this
                                // group and product. It is null when accountState is null or holds
                                // no price for the pair.
                                val selectedPrice = (
                                        nordaVanUI.accountState?.getAuctionPrice(
                                            groupId = product.groupId,
                                            productId = product.id,
                                        )
                                    )
                                // currentAmountInCents prefers the chosen price and falls back to
                                // recommendedPriceInCents. With a saved price of 1800 and a
                                // recommended price of 1500 it is 1800. With no saved price it is
                                // 1500. Min, max and step pass through unchanged.
                                Product2.AuctionConfig(
                                    minPriceInCents = it.minPriceInCents,
                                    maxPriceInCents = it.maxPriceInCents,
                                    stepInCents = it.stepInCents,
                                    currency = it.currency,
                                    currentAmountInCents = selectedPrice
                                        ?: it.recommendedPriceInCents,
                                )
                            },
                            onboardingKey = product.getOnboardingKey(),
                            displayInfoPopup = product.popupDisplay != null,
                            receivedAtLocalTime = product.receivedAtLocalTime,
                            remainingTime = product.complianceInfo?.remainingTime
                        )
                    }.toImmutableList(),
            selected = nordaVanUI.accountState?.selectedProduct?.id,
            moduleEnabled = enabled,
        )
    is CheckoutModule.AddPaymentMethodOptionsModule ->
        CheckoutVisualModule2.PaymentMethodOptions(
            header = header,
            options =
                options
                    .map { option ->
                        CheckoutVisualModule2.PaymentMethodOptions.Option(
                            title = option.title,
                            icon = option.icon,
                            gateway = option.gateway.value,
                            key = option.key,
                        )
                    },
            showOther = showOther,
        )
    is CheckoutModule.MapModule ->
        when (this.size) {
            // ExtraSmall produces no module at all. The other sizes map stops and route the same
            // way and differ only in the visual module type.
            CheckoutModule.MapModule.MapSize.ExtraSmall -> null

            // Each stop is named by nameOrAddress, or by makerName when that is null. latLng[0]
            // becomes latitude and latLng[1] longitude, so each stop needs at least two
            // coordinates.
            CheckoutModule.MapModule.MapSize.Small ->
                CheckoutVisualModule2.SmallMap(
                    header = header,
                    stops = this.stops
                        .map { stop ->
                            CheckoutStopInformation(
                                name = stop.nameOrAddress ?: stop.makerName,
                                latLng = LatLng(stop.latLng[0].toDouble(), stop.latLng[1].toDouble()),
                            )
                        }.toImmutableList(),
                    route =
                        this.routePath?.let { path ->
                            runCatching {
                                // Decoding runs inside runCatching, so in the Small map an
                                // exception from buildEncodedSegment gives a null route and the
                                // map still shows its stops.
                                RouteSegmentFactory
                                    .buildEncodedSegment(
                                        encodedRoute = path,
                                        color = -1,
                                    ).points
                            }.getOrNull()
                        },
                )
            // In the Medium map the route is decoded without runCatching. An exception from
            // buildEncodedSegment leaves toJourneyUiModel instead of turning into a null route. A
            // null routePath still gives a null route.
            CheckoutModule.MapModule.MapSize.Medium ->
                CheckoutVisualModule2.MediumMap(
                    header = header,
                    stops = this.stops
                        .map { stop ->
                            CheckoutStopInformation(
                                name = stop.nameOrAddress ?: stop.makerName,
                                latLng = LatLng(stop.latLng[0].toDouble(), stop.latLng[1].toDouble()),
                            )
                        }.toImmutableList(),
                    route =
                        routePath?.let { path ->
                            RouteSegmentFactory
                                .buildEncodedSegment(
                                    encodedRoute = path,
                                    color = -1,
                                ).points
                        },
                )
            // The Large map maps stops and route exactly as the Medium map does. Decoding is again
            // not wrapped, and a null routePath gives a null route.
            CheckoutModule.MapModule.MapSize.Large ->
                CheckoutVisualModule2.LargeMap(
                    header = header,
                    stops = this.stops
                        .map { stop ->
                            CheckoutStopInformation(
                                name = stop.nameOrAddress ?: stop.makerName,
                                latLng = LatLng(stop.latLng[0].toDouble(), stop.latLng[1].toDouble()),
                            )
                        }.toImmutableList(),
                    route =
                        routePath?.let { path ->
                            RouteSegmentFactory
                                .buildEncodedSegment(
                                    encodedRoute = path,
                                    color = -1,
                                ).points
                        },
                )
        }
    // Header and Action set the toolbar and the primary button, not a visual module.
    is CheckoutModule.Header, is CheckoutModule.Action -> null
    is CheckoutModule.Divider ->
        CheckoutVisualModule2.Divider(
            key = System.identityHashCode(this).toString(),
        )
    is CheckoutModule.Message ->
        CheckoutVisualModule2.Message(
            image = this.imageUrl?.let { ImageSource.UrlSource(it) },
            title = this.title,
            message = this.message,
        )
}
