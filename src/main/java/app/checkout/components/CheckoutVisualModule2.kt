/*
 * Defines the checkout screen as a sealed set of modules, each of which draws its own Compose UI
 * and reports every user action as an Event through one onEvent callback. The caller hands each
 * module a modifier, a screen-wide enabled flag and the callback via assembleComposable. Most
 * modules tag that modifier for tests and wrap their content in ModuleWithHeader or
 * ModuleWithHeaderAndTrailButton. Click handlers turn taps into Event values that carry plain data
 * such as a map size string, a gateway, a product or an amount, and leave the response to whoever
 * receives onEvent.
 */
package app.checkout.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkout.CheckoutStopInformation
import app.components.text.TextColorStyle
import app.components.text.rememberTextResources
import app.design.modifiers.applyIf
import app.imageloader.ImageSource
import banner4.BannerData
import com.cydaza.rider.R
import com.cydaza.rider.domain.checkout.CheckoutModule
import com.cydaza.rider.modifiers.expandToBottom
import com.cydaza.rider.modifiers.onVisibilityChanged
import com.google.android.gms.maps.model.LatLng
import checkout.modular.AuctionProductItem
import checkout.modular.DetailedProductItem
import checkout.modular.Product
import checkout.modular.ProductItem
import checkout.payment.AddPaymentMethodButton
import checkout.payment.MorePaymentOptionsButton
import checkout.payment.PaymentMethodButton
import checkout.payment.PaymentMethodOptionButton
import checkout.payment.SelectPaymentMethodButton
import divider.RiderThickDivider
import floatingbutton.FloatingCircleButton
import image.RemoteImage
import theme.AppTheme
import workprofile3.WorkProfileSelector
import kotlinx.collections.immutable.toImmutableList

/**
 * Each subclass supplies a string from key() and renders itself in assembleComposable; the nested
 * Event class is the only way a module reports an action back.
 */
sealed class CheckoutVisualModule {
    /**
     * The string is fixed per module kind, with two exceptions: all three map variants return
     * "map", and Divider returns the value it was built with.
     */
    abstract fun key(): String

    /**
     * Modules pass enabled down to their clickable parts so one flag can freeze the whole screen;
     * modules with no interactive parts ignore it, as they do onEvent.
     */
    @Composable
    abstract fun assembleComposable(modifier: Modifier = Modifier, enabled: Boolean, onEvent: (Event) -> Unit)

    /**
     * Interactive map with a text link. A tap on the link reports the Medium map size, and map
     * movement is reported as MapMoving.
     */
    data class MediumMap(
        val header: String?,
        val stops: kotlinx.collections.immutable.ImmutableList<CheckoutStopInformation>,
        val route: kotlinx.collections.immutable.ImmutableList<LatLng>?
    ) : CheckoutVisualModule() {

        override fun key() = "map"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            val testedModifier = modifier.testTag("cv5_module_map_medium")
            // A null header falls back to the generic route string, so this module always shows a
            // header, unlike SmallMap, which passes its nullable header through.
            val headerText = header ?: stringResource(R.string.generic_route)
            // The text link fills the content slot and the interactive map fills the trailButton
            // slot.
            ModuleWithHeaderAndTrailButton(
                modifier = testedModifier,
                header = headerText,
                content = { MediumMapButton(onEvent, enabled) },
                trailButton = { MapContent(onEvent) }
            )
        }

        @Composable
        private fun MediumMapButton(onEvent: (Event) -> Unit, enabled: Boolean) {
            // The clip comes before clickable so the tap area is circular, and padding comes after
            // it so the 8dp lies inside the tappable region; indication = null means no ripple is
            // drawn.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        remember { MutableInteractionSource() },
                        indication = null,
                        enabled = enabled,
                        onClick = { onMapClicked(onEvent) }
                    )
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.user_journey_previous_journey_details_link),
                    color = AppTheme.colors.linkText,
                    style = AppTheme.typography.body
                )
            }
        }

        // Sends the Medium size value so the handler can tell which map variant was tapped.
        private fun onMapClicked(onEvent: (Event) -> Unit) {
            onEvent(Event.MapRouteClicked(CheckoutModule.MapModule.MapSize.Medium.value))
        }

        @Composable
        private fun MapContent(onEvent: (Event) -> Unit) {
            // MediumMap passes 160 here where LargeMap passes 256; every move-state change from
            // the map is forwarded unchanged as MapMoving.
            CheckoutInteractiveMapContent(Modifier.fillMaxWidth(), 160, stops, route) { moving ->
                onEvent(Event.MapMoving(moving))
            }
        }
    }

    /**
     * Built the same way as MediumMap. It differs only in its test tag, in the Large size value
     * sent on tap and in passing 256 instead of 160 to the interactive map.
     */
    data class LargeMap(
        val header: String?,
        val stops: kotlinx.collections.immutable.ImmutableList<CheckoutStopInformation>,
        val route: kotlinx.collections.immutable.ImmutableList<LatLng>?
    ) : CheckoutVisualModule() {

        override fun key() = "map"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            // The distinct tag is the only way tests can tell the large map from the medium one,
            // since both return "map" from key().
            val testedModifier = modifier.testTag("cv5_module_map_large")
            val headerText = header ?: stringResource(R.string.generic_route)
            ModuleWithHeaderAndTrailButton(
                modifier = testedModifier,
                header = headerText,
                content = { LargeMapContent(onEvent, enabled) },
                trailButton = { MapContent(onEvent) }
            )
        }

        @Composable
        private fun LargeMapContent(onEvent: (Event) -> Unit, enabled: Boolean) {
            Box(
                Modifier
                    .clip(CircleShape)
                    .clickable(
                        remember { MutableInteractionSource() },
                        indication = null,
                        enabled = enabled,
                        onClick = { onMapClicked(onEvent) }
                    )
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.user_journey_previous_journey_details_link),
                    color = AppTheme.colors.linkText,
                    style = AppTheme.typography.body
                )
            }
        }

        private fun onMapClicked(onEvent: (Event) -> Unit) {
            // Sends the Large size value, so a handler sees the same event type as for MediumMap
            // but a different size string.
            onEvent(Event.MapRouteClicked(CheckoutModule.MapModule.MapSize.Large.value))
        }

        @Composable
        private fun MapContent(onEvent: (Event) -> Unit) {
            // Movement events are forwarded exactly as in MediumMap.
            CheckoutInteractiveMapContent(Modifier.fillMaxWidth(), 256, stops, route) { moving ->
                onEvent(Event.MapMoving(moving))
            }
        }
    }

    /**
     * Static map with a floating expand button instead of an interactive map, so it never emits
     * MapMoving; only the button reacts to taps.
     */
    data class SmallMap(
        val header: String?,
        val stops: kotlinx.collections.immutable.ImmutableList<CheckoutStopInformation>,
        val route: kotlinx.collections.immutable.ImmutableList<LatLng>?
    ) : CheckoutVisualModule() {
        override fun key() = "map"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            // The header goes to ModuleWithHeader as given and may be null.
            ModuleWithHeader(
                modifier = modifier.testTag("cv5_module_map_small"),
                header = header,
                content = {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The static map takes only coordinates, so each stop is reduced to its
                        // latLng in stop order; this runs again on every recomposition because it
                        // is not remembered.
                        val stopsLatLng = stops.map { it.latLng }.toImmutableList()
                        CheckoutStaticMap(
                            Modifier
                                .fillMaxWidth()
                                .height(80.dp),
                            stopsLatLng,
                            route
                        )
                        // The Box stacks its children, so this button is drawn over the map and
                        // aligned to the bottom-end corner, inset by 8dp.
                        FloatingCircleButton(
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_arrow_diagonal),
                                    contentDescription = null
                                )
                            },
                            onClick = {
                                onEvent(
                                    Event.MapRouteClicked(CheckoutModule.MapModule.MapSize.Small.value)
                                )
                            },
                            enabled = enabled,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(8.dp)
                        )
                    }
                }
            )
        }
    }

    /**
     * Shows the current payment method. It reports taps with the gateway type and, when
     * scrollToVisible is set, also reports changes in its visibility.
     */
    data class PaymentMethod(
        val header: String?,
        val title: String,
        val subtitle: String?,
        val subtitleTextColorStyle: TextColorStyle,
        val iconUrl: String?,
        val scrollToVisible: Boolean,
        val clickable: Boolean,
        val gatewayType: String?
    ) : CheckoutVisualModule() {

        override fun key() = "payment_method"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            // Wraps each visibility change from the modifier into a PaymentMethodVisibilityChanged
            // event.
            val onPaymentVisibilityChanged: (Boolean) -> Unit = { visible ->
                onEvent(Event.PaymentMethodVisibilityChanged(visible))
            }
            // The button is enabled only when both the screen-wide enabled flag and this module's
            // clickable field are true.
            ModuleWithHeader(
                modifier = modifier
                    .testTag("cv5_module_payment_method")
                    .applyIf(scrollToVisible) {
                        // Visibility tracking is attached only when scrollToVisible is true;
                        // otherwise no PaymentMethodVisibilityChanged events are sent. The
                        // threshold here is 0.1f, against 0.3f for the selected product.
                        onVisibilityChanged(threshold = 0.1f, onValueChanged = onPaymentVisibilityChanged)
                    },
                header = header,
                content = {
                    PaymentMethodButton(
                        title = title,
                        subtitle = subtitle,
                        subtitleColor = rememberTextResources(textColorStyle = subtitleTextColorStyle).textColor(),
                        iconName = iconUrl,
                        enabled = enabled && clickable,
                        onClick = { onPaymentMethodClicked(onEvent) }
                    )
                }
            )
        }

        private fun onPaymentMethodClicked(onEvent: (Event) -> Unit) {
            // gatewayType can be null and is sent as is.
            onEvent(Event.PaymentMethodClicked(gatewayType))
        }

        companion object
    }

    data object PaymentPlaceholder : CheckoutVisualModule() {
        override fun key() = "payment_placeholder"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            PaymentMethodButton(
                modifier = modifier.testTag("cv5_payment_method_placeholder"),
                title = "",
                loading = true
            )
        }
    }

    /**
     * Lists quick payment options plus an optional "more" entry. Both paths send
     * AddPaymentMethodClicked, with the option's gateway or with null.
     */
    data class PaymentMethodOptions(
        val header: String?,
        val options: List<Option>,
        val showOther: Boolean
    ) : CheckoutVisualModule() {

        override fun key() = "add_payment_method_options"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            ModuleWithHeader(
                modifier.testTag("cv5_module_add_payment_method_options"), header,
                content = { OptionsContent(onEvent, enabled) }
            )
        }

        @Composable
        private fun OptionsContent(onEvent: (Event) -> Unit, enabled: Boolean) {
            // One rounded, bordered surface holds every option, with 8dp between rows; clip and
            // border share the same 16dp shape so their edges line up.
            Column(
                Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, AppTheme.colors.border, RoundedCornerShape(16.dp))
                    .background(AppTheme.colors.surface)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Options render in list order. With an empty list, the box holds only the "more"
                // button, or nothing at all when showOther is false.
                for (option in options) {
                    PaymentMethodOptionButton(
                        modifier = Modifier.testTag("cv5_module_add_payment_method_options_item"),
                        enabled = enabled,
                        title = option.title,
                        imageUrl = option.icon,
                        onClick = { onOptionClicked(onEvent, option) }
                    )
                }
                // The "more" button goes through onAddClicked without a gateway, so its event
                // carries null.
                if (showOther) {
                    MorePaymentOptionsButton(
                        modifier = Modifier.testTag("cv5_module_add_payment_method_options_more"),
                        enabled = enabled,
                        onClick = { onAddClicked(onEvent) }
                    )
                }
            }
        }

        /**
         * Every call here leaves gateway at its null default.
         */
        private fun onAddClicked(onEvent: (Event) -> Unit, gateway: String? = null) {
            onEvent(Event.AddPaymentMethodClicked(gateway))
        }

        private fun onOptionClicked(onEvent: (Event) -> Unit, option: Option) {
            // Each option sends its own gateway, which is never null, so a handler can tell an
            // option tap from the "more" tap.
            onEvent(Event.AddPaymentMethodClicked(option.gateway))
        }

        /**
         * title and icon are shown on the button; gateway is what a tap reports.
         */
        data class Option(
            val title: String,
            val icon: String?,
            val gateway: String,
            val key: String
        )
    }

    /**
     * Single add-payment button that sends AddPaymentMethodClicked with a null gateway, the same
     * event the "more" button in PaymentMethodOptions sends.
     */
    data class AddPaymentMethod(
        val header: String?
    ) : CheckoutVisualModule() {

        override fun key() = "add_payment_method"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            ModuleWithHeader(
                modifier.testTag("cv5_module_add_payment_method"), header,
                content = { AddPaymentMethodContent(onEvent, enabled) }
            )
        }

        @Composable
        private fun AddPaymentMethodContent(onEvent: (Event) -> Unit, enabled: Boolean) {
            AddPaymentMethodButton(enabled = enabled, onClick = { onAddClicked(onEvent) })
        }

        private fun onAddClicked(onEvent: (Event) -> Unit) {
            onEvent(Event.AddPaymentMethodClicked())
        }
    }

    data class SelectPaymentMethod(
        val header: String?
    ) : CheckoutVisualModule() {

        /**
         * Same layout as AddPaymentMethod, but a tap sends the data-free
         * SelectPaymentMethodClicked.
         */
        override fun key() = "select_payment_method"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            ModuleWithHeader(
                modifier.testTag("cv5_module_select_payment_method"), header,
                content = { SelectPaymentMethodButton(enabled = enabled, onClick = { onEvent(Event.SelectPaymentMethodClicked) }) }
            )
        }
    }

    /**
     * Product picker. selected holds the id of the chosen product, and moduleEnabled can disable
     * this list apart from the screen-wide flag.
     */
    data class Products(
        val header: String?,
        val products: kotlinx.collections.immutable.ImmutableList<Product>,
        val selected: String?,
        val moduleEnabled: Boolean
    ) : CheckoutVisualModule() {

        override fun key() = "products"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            ModuleWithHeader(
                modifier.testTag("cv5_module_products"), header,
                content = { ProductsContent(onEvent, enabled) }
            )
        }

        @Composable
        private fun ProductsContent(onEvent: (Event) -> Unit, enabled: Boolean) {
            // remember has no keys, so this modifier and the onEvent it captures are built once,
            // on first composition, and reused after that.
            val selectedModifier = remember {
                Modifier.onVisibilityChanged(
                    threshold = 0.3f,
                    onValueChanged = { onEvent(Event.ProductVisibilityChanged(it)) }
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                for (product in products) {
                    // Only products whose id equals selected get the visibility-tracking modifier.
                    // If selected is null or matches no id, no ProductVisibilityChanged events are
                    // sent.
                    val itemModifier = if (product.id == selected) selectedModifier else Modifier
                    // The auction check runs first, so a product with an auction uses the auction
                    // item even when its display is marked detailed.
                    if (product.auction != null) {
                        // Only the auction item reports amount changes, as productId and amount
                        // pairs; like the other items, it is interactive only when moduleEnabled
                        // and enabled are both true.
                        AuctionProductItem(
                            itemModifier,
                            product,
                            product.auction!!,
                            product.id == selected,
                            (moduleEnabled && enabled),
                            { id, amount -> onAmountChanged(onEvent, id, amount) },
                            { onProductSelected(onEvent, product) }
                        )
                    } else if (product.display.isDetailed) {
                        // Detailed display is used when there is no auction and display.isDetailed
                        // is true; every other product falls through to the plain ProductItem.
                        DetailedProductItem(
                            itemModifier,
                            product,
                            product.id == selected,
                            (moduleEnabled && enabled),
                            { onProductSelected(onEvent, product) }
                        )
                    } else {
                        ProductItem(
                            itemModifier,
                            product,
                            product.id == selected,
                            (moduleEnabled && enabled),
                            { onProductSelected(onEvent, product) }
                        )
                    }
                }
            }
        }

        private fun onProductSelected(onEvent: (Event) -> Unit, product: Product) {
            // The whole Product goes in the event, not just its id.
            onEvent(Event.ProductSelected(product))
        }

        private fun onAmountChanged(onEvent: (Event) -> Unit, productId: String, amount: Long) {
            // The amount stays a Long from the item to the event, with no conversion.
            onEvent(Event.AuctionAmountChanged(productId, amount))
        }
    }

    data object ProductsPlaceholder : CheckoutVisualModule() {
        override fun key() = "products_placeholder"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            CheckoutProductsPlaceholder(modifier.testTag("cv5_products_place_holder"))
        }
    }

    /**
     * Promotional banner whose tap reports its deeplink, which may be null.
     */
    data class Banner(
        val header: String?,
        val bannerData: BannerData,
        val deeplink: String?
    ) : CheckoutVisualModule() {

        override fun key() = "banner"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            ModuleWithHeader(
                modifier = modifier.testTag("cv5_module_banner"),
                header = header,
                content = {
                    BannerContent(onEvent, enabled)
                }
            )
        }

        @Composable
        private fun BannerContent(onEvent: (Event) -> Unit, enabled: Boolean) {
            // Remembered without keys, so the same interaction source survives changes to enabled
            // and onEvent, while the modifier below is rebuilt.
            val interactionSource = remember { MutableInteractionSource() }
            // Remembered per enabled flag and callback. The clip comes before clickable so the bounded ripple
            // follows the 8dp rounded corners.
            val clickableModifier = remember(enabled, onEvent) {
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true),
                        enabled = enabled,
                        onClick = { onBannerClicked(onEvent) }
                    )
            }
            // The full banner4 path is needed because inside this class the plain name Banner
            // resolves to this nested module.
            banner4.Banner(
                data = bannerData,
                modifier = clickableModifier
            )
        }

        private fun onBannerClicked(onEvent: (Event) -> Unit) {
            // The deeplink is passed through unchanged, null included, so the handler decides what
            // a missing link means.
            onEvent(Event.BannerClicked(deeplink))
        }
    }

    /**
     * Unlike the other modules, its key comes from the constructor and defaults to "divider", so
     * separate dividers can return different keys.
     */
    data class Divider(val key: String = "divider") : CheckoutVisualModule() {

        override fun key(): String = key

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            RiderThickDivider(modifier = modifier
                .testTag("cv5_module_divider")
                .layout { measurable, constraints ->
                    // Measure 32dp wider than the incoming maximum width
                    val expandedWidth = constraints.maxWidth + 32.dp.roundToPx()
                    // copy changes only maxWidth, so the minimum width and the height limits the
                    // divider receives are kept.
                    val placeable = measurable.measure(
                        constraints.copy(maxWidth = expandedWidth)
                    )
                    // The reported width is the divider's own measured width, which can exceed the
                    // incoming maximum. For example, a 1000px max at density 2 gives 1000 + 64 =
                    // 1064px. place(0, 0) does not mirror in right-to-left layouts.
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
            )
        }
    }

    /**
     * Centered message block with an optional image and title above a required message; it sends
     * no events.
     */
    data class Message(
        val image: ImageSource?,
        val title: String?,
        val message: String
    ) : CheckoutVisualModule() {

        override fun key() = "message"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            Column(
                modifier = modifier
                    .testTag("cv5_module_message")
                    .expandToBottom()
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 8dp and 24dp spacers appear only together with the image, so a missing image
                // leaves no gap.
                if (image != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // image.value is loaded remotely, and the checkout error illustration is shown
                    // if loading fails.
                    RemoteImage(
                        image.value,
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("co_error_image")
                            .height(120.dp),
                        error = painterResource(R.drawable.il_checkout_error)
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // A null title skips both the text and its 8dp spacer, so the message moves up.
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.titleText,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.bodyText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
                // The trailing 16dp spacer is always added, whether or not an image or title is
                // present.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * Two-way selector between personal and work profiles. isPersonal picks index 0 when true and
     * index 1 when false.
     */
    data class WorkProfile(
        val isLoading: Boolean = false,
        val isPersonal: Boolean = true,
        val options: kotlinx.collections.immutable.ImmutableList<String>
    ) : CheckoutVisualModule() {

        override fun key() = "work_profile_selector"

        @Composable
        override fun assembleComposable(modifier: Modifier, enabled: Boolean, onEvent: (Event) -> Unit) {
            // Only index 1 maps to withWorkProfile = true; index 0 and any other index send false.
            // For example, picking the second option sends WorkProfileChanged(true).
            val onIndexChanged: (Int) -> Unit = { onEvent(Event.WorkProfileChanged(it == 1)) }
            WorkProfileSelector(
                isLoading = isLoading,
                modifier = modifier.testTag("cv5_module_work_profile"),
                enabled = enabled,
                selectedIndex = if (isPersonal) 0 else 1,
                options = options,
                onValueChange = onIndexChanged
            )
        }
    }

    /**
     * Every user action a module can report. Each one carries only what its module knows and
     * leaves the response to the onEvent receiver.
     */
    sealed class Event {
        /**
         * size holds the MapSize value of whichever map variant was tapped: Small, Medium or
         * Large.
         */
        data class MapRouteClicked(val size: String) : Event()
        data class PaymentMethodVisibilityChanged(val visible: Boolean) : Event()
        /**
         * gatewayType is copied from PaymentMethod and may be null.
         */
        data class PaymentMethodClicked(val gatewayType: String?) : Event()
        data object SelectPaymentMethodClicked : Event()
        data class WorkProfileChanged(val withWorkProfile: Boolean) : Event()
        data class ProductVisibilityChanged(val visible: Boolean) : Event()
        data class ProductSelected(val product: Product) : Event()
        data class AuctionAmountChanged(val productId: String, val newAmount: Long) : Event()
        data class BannerClicked(val deeplink: String?) : Event()
        /**
         * null here means no specific gateway, as sent by AddPaymentMethod and the "more" button.
         */
        data class AddPaymentMethodClicked(val gateway: String? = null) : Event()
        /**
         * Sent only by MediumMap and LargeMap, which contain the interactive map.
         */
        data class MapMoving(val moving: Boolean) : Event()
    }

    companion object
}
