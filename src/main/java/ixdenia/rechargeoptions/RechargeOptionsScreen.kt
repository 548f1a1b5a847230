/*
 * Draws a wallet top-up screen in Jetpack Compose. The screen has a list of recharge amounts, a
 * row showing the chosen payment method, and a continue button, all placed inside a modal bottom
 * sheet that lists payment methods. RechargeOptionsScreen reads one RechargeOptionsState and hands
 * slices of it to the other composables here. Every tap is reported upward through callbacks, and
 * nothing here writes to that state. The caller owns the ModalBottomSheetState: no code here calls
 * show, and only PaymentMethodBottomSheet hides the sheet, on back press or a close tap. A null
 * recharge list stands for loading and is drawn as skeleton rows.
 */
package ixdenia.rechargeoptions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.balance.RechargeOption
import app.design.buttons.PrimaryButton
import app.util.isNotNull
import app.util.isNotNullOrBlank
import app.wallet.ui.RechargeToolbar
import com.cydaza.rider.R
import divider.RiderDivider
import image.RemoteImage
import kotlinx.coroutines.launch
import progress.CircularProgressIndicator
import theme.AppTheme
import ui.placeholder.Placeholder
import wallet2.WalletEntrySource

/**
 * Builds the whole top-up screen from rechargeOptionsState. The layout is a toolbar, a
 * description, a weighted list of options, a divider line, the payment selector (or its
 * placeholder) and a continue button. Selection changes arrive only as new state from the caller,
 * in answer to onRechargeOptionClicked or onPaymentMethodClicked. The screen recomposes with that
 * new state, so the highlighted option, the chosen payment method and the button's enabled flag
 * all come from the state alone.
 */
@Composable
internal fun RechargeOptionsScreen(
    rechargeOptionsState: RechargeOptionsState,
    paymentMethodBottomSheetState: ModalBottomSheetState,
    onContinueClicked: (RechargeOption) -> Unit,
    onBackClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    onSelectedPaymentMethodClicked: () -> Unit,
    onRechargeOptionClicked: (RechargeOption) -> Unit,
    onPaymentMethodClicked: (paymentMethod: PaymentMethodUIModel) -> Unit,
    onAddPaymentMethodClicked: () -> Unit
) {
    // A null payment list becomes empty here, so the sheet then shows no method rows and only the
    // add-payment row.
    val paymentMethods = rechargeOptionsState.paymentMethods.orEmpty()
    // The screen is passed as the sheet's content, so when the sheet is shown it is drawn over the
    // screen.
    PaymentMethodBottomSheet(
        bottomSheetState = paymentMethodBottomSheetState,
        onPaymentMethodClicked = onPaymentMethodClicked,
        onAddPaymentMethodClicked = onAddPaymentMethodClicked,
        paymentMethods = paymentMethods
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val toolbarTitle = stringResource(R.string.kash_top_ups_list_screen_name)
            // When the entry source is CHECKOUT_BANNER, a close icon at 14dp is shown; any other
            // source gets a back arrow at 16dp. Both icons call onBackClicked, so only the look
            // differs.
            val backIcon = when (rechargeOptionsState.source) {
                WalletEntrySource.CHECKOUT_BANNER -> R.drawable.ic_close
                else -> R.drawable.ic_back
            }
            val backIconSize = when (rechargeOptionsState.source) {
                WalletEntrySource.CHECKOUT_BANNER -> 14.dp
                else -> 16.dp
            }
            RechargeToolbar(
                onLeftIconPressed = onBackClicked,
                onRightIconPressed = onInfoClicked,
                title = toolbarTitle,
                iconRes = backIcon,
                iconSize = backIconSize,
                rightIconRes = R.drawable.ic_info_16,
            )
            val recharge = stringResource(R.string.kash_top_ups_list_screen_description)
            Text(
                text = recharge,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppTheme.colors.secondaryText(),
                style = AppTheme.typography.body(),
            )
            // weight(1f) gives the list all the height left over in the Column. This keeps the
            // divider, the selector and the button at the bottom, however many options there are.
            RechargeOptionsView(
                modifier = Modifier.weight(1f),
                list = rechargeOptionsState.rechargeOptions,
                onRechargeOptionClicked = onRechargeOptionClicked
            )
            Spacer(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(AppTheme.colors.divider())
            )
            // Picks the highlighted option by scanning isSelected flags; if more than one is
            // flagged, the first one is used. The result is null when the list is null or has no
            // selected entry, and a null result disables the continue button below.
            val selectedOption = rechargeOptionsState.rechargeOptions?.firstOrNull { it.isSelected }
            // While payment methods load, a 104dp placeholder bar takes the place of the selector
            // row. The selector's clickable is therefore absent, so the sheet cannot be opened
            // from here during loading.
            if (rechargeOptionsState.paymentMethodsLoading) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp)
                ) {
                    Placeholder(width = 104.dp, height = 16.dp)
                }
            } else {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .testTag("as_wallet_recharge_options_payment_selector")
                        .padding(start = 16.dp, end = 16.dp, top = 12.dp)
                        .clickable(onClick = onSelectedPaymentMethodClicked),
                    verticalAlignment = Alignment.Top
                ) {
                    // The row shows the first payment method flagged isSelected. If there is none,
                    // a cart-add icon and the add-payment text are shown instead, and tapping
                    // still calls onSelectedPaymentMethodClicked.
                    val defaultPayment = rechargeOptionsState.paymentMethods?.firstOrNull { it.isSelected }
                    if (defaultPayment.isNotNull()) {
                        // The alternativeIconUrl is used here, while the sheet rows use iconUrl.
                        RemoteImage(
                            url = defaultPayment!!.paymentMethod.alternativeIconUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .testTag("as_wallet_recharge_options_default_payment")
                                .height(24.dp)
                                .width(24.dp)
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.ic_cart_add),
                            null,
                            modifier = Modifier
                                .testTag("as_wallet_recharge_options_empty_payment")
                                .height(24.dp)
                                .width(24.dp)
                        )
                    }
                    // The title falls back to the add-payment string whenever no payment method is
                    // selected, so the icon and the label always switch together.
                    Text(
                        text = defaultPayment?.paymentMethod?.title
                            ?: stringResource(R.string.add_payment_method),
                        modifier = Modifier
                            .testTag("as_wallet_recharge_options_selected_payment")
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterVertically),
                        color = AppTheme.colors.secondaryText(),
                        style = AppTheme.typography.caption(),
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_down),
                        contentDescription = null,
                        modifier = Modifier
                            .height(16.dp)
                            .width(16.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
            }
            // The click lambda captures the selectedOption from this composition. The button is
            // enabled only when selectedOption is non-null and loading has finished, which is the
            // condition requireNotNull relies on; requireNotNull throws IllegalArgumentException
            // on null.
            PrimaryButton(
                text = stringResource(R.string.generic_continue),
                onClick = { onContinueClicked(requireNotNull(selectedOption)) },
                modifier = Modifier
                    .testTag("av_confirm_button")
                    .fillMaxWidth()
                    .padding(16.dp)
                    .testTag("recharge_options_recharge"),
                enabled = selectedOption.isNotNull() && !rechargeOptionsState.paymentMethodsLoading
            )
        }
    }
}

/**
 * Draws one payment method row in the sheet: a 48dp icon, a title with an optional subtitle, and
 * at the end either a spinner or a check mark. A tap hands the whole PaymentMethodUIModel back
 * through onPaymentMethodClicked. The row never changes isSelected or isLoading itself; those
 * flags come from the caller's next state. padding comes before clickable, so the 16dp margin lies
 * outside the tap area.
 */
@Composable
internal fun PaymentMethodBottomSheetItem(
    paymentMethod: PaymentMethodUIModel,
    onPaymentMethodClicked: (PaymentMethodUIModel) -> Unit
) {
    Row(
        modifier = Modifier
            .testTag("as_wallet_recharge_options_payment_bottom_sheet_item")
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onPaymentMethodClicked(paymentMethod) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            modifier = Modifier
                .width(48.dp)
                .height(48.dp),
            url = paymentMethod.paymentMethod.iconUrl,
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        Spacer(Modifier.width(16.dp))
        Column(
            modifier = Modifier
                .weight(1.0f)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = paymentMethod.paymentMethod.title,
                style = AppTheme.typography.body(),
            )
            // The subtitle is drawn only when it is non-null and not blank, and that check is what
            // the !! below relies on.
            if (paymentMethod.paymentMethod.subtitle.isNotNullOrBlank()) {
                Text(
                    text = paymentMethod.paymentMethod.subtitle!!,
                    color = AppTheme.colors.secondaryText(),
                    style = AppTheme.typography.caption(),
                )
            }
        }
        // While isLoading is true, an 18dp spinner takes the place of the check mark. For example,
        // a method being switched to can show progress until the caller clears the flag.
        if (paymentMethod.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                strokeWidth = 4.dp
            )
        } else {
            Image(
                painter = painterResource(
                    if (paymentMethod.isSelected) R.drawable.ic_check_on
                    else R.drawable.ic_check_off
                ),
                contentDescription = null
            )
        }
    }
}

/**
 * Draws one recharge amount. isSelected drives four visuals together: a tinted row background, a
 * 4dp indicator bar on the left, a filled check icon and the selected gift badge colours. When
 * unselected, the background and bar are transparent, so they still take up space and the row does
 * not shift when selection changes. A tap only reports the option upward.
 */
@Composable
internal fun RechargeOptionItem(
    rechargeOption: RechargeOption,
    onRechargeOptionClicked: (rechargeOption: RechargeOption) -> Unit
) {
    val backgroundColor =
        if (rechargeOption.isSelected)
            AppTheme.colors.selectedBackground()
        else
            Color.Transparent
    // background and clickable come before padding, so the tint and the tap area cover the whole
    // row, padding included.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .clickable(onClick = { onRechargeOptionClicked(rechargeOption) })
            .padding(start = 4.dp, end = 16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1.0f)
                .wrapContentHeight()
        ) {
            val optionColor =
                if (rechargeOption.isSelected)
                    AppTheme.colors.selectedIndicator()
                else
                    Color.Transparent
            // The bar is fixed at 64dp high. This equals the amount text's 28dp top and bottom
            // padding plus a line height of about 8dp, so the bar spans most of the row.
            Box(
                modifier = Modifier
                    .size(width = 4.dp, height = 64.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(optionColor)
            )
            Image(
                painter = painterResource(
                    if (rechargeOption.isSelected) R.drawable.ic_new_check_on
                    else R.drawable.ic_check_off
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            )
            Text(
                text = rechargeOption.costAmountFormatted,
                modifier = Modifier.padding(vertical = 28.dp),
                color = AppTheme.colors.primaryText(),
                style = AppTheme.typography.title(),
            )
        }
        // The gift badge is always drawn at the row's end, whatever giftLabel holds. The weighted
        // inner Row takes the remaining width, so the amount text gives way to the badge when
        // space is short.
        RechargeOptionItemGift(
            text = rechargeOption.giftLabel,
            selected = rechargeOption.isSelected
        )
    }
}

/**
 * Draws the gift badge: a rounded box holding a gift icon and a label. selected picks both the
 * background and the content colour, and one content colour tints the icon and colours the text,
 * so they always match.
 */
@Composable
internal fun RechargeOptionItemGift(text: String, selected: Boolean) {
    val backgroundColor = if (selected) {
        AppTheme.colors.giftBackgroundSelected()
    } else {
        AppTheme.colors.giftBackground()
    }
    // clip comes before background so the tint gets rounded 4dp corners. The padding after the
    // background keeps the inner spacing inside the tinted area.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val color = if (selected) {
            AppTheme.colors.giftContentSelected()
        } else {
            AppTheme.colors.giftContent()
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_gift),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(color)
            )
            Text(
                text = text,
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                color = color,
                style = AppTheme.typography.label(),
            )
        }
    }
}

/**
 * A skeleton row shaped like RechargeOptionItem. It has a round 24dp placeholder for the check
 * icon, a 104dp bar for the amount and a 64dp bar at the end for the gift badge. The 28dp vertical
 * padding matches the amount text's padding, so rows keep about the same height when real data
 * replaces them.
 */
@Composable
internal fun LoadingRechargeOption() {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 28.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Placeholder(width = 24.dp, height = 24.dp, cornerRadius = 24.dp)
            Spacer(Modifier.width(16.dp))
            Placeholder(width = 104.dp, height = 16.dp)
        }
        Placeholder(width = 64.dp, height = 16.dp, cornerRadius = 4.dp)
    }
}

/**
 * Wraps content in a ModalBottomSheetLayout whose sheet shows a title with a close icon, a
 * divider, one row per payment method and a final add-payment row. The BackHandler is enabled only
 * while the sheet is visible. A back press first hides the sheet; once it is hidden, the press
 * goes on to other handlers, such as leaving the screen. hide is a suspend call, so it runs in a
 * scope remembered with this composable.
 */
@Composable
internal fun PaymentMethodBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    onPaymentMethodClicked: (PaymentMethodUIModel) -> Unit,
    onAddPaymentMethodClicked: () -> Unit,
    paymentMethods: List<PaymentMethodUIModel>,
    content: @Composable () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    BackHandler(bottomSheetState.isVisible) {
        coroutineScope.launch { bottomSheetState.hide() }
    }
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = bottomSheetState,
        sheetContent = {
            Column(
                modifier = Modifier
                    .testTag("as_wallet_recharge_options_payment_bottom_sheet")
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.payments_selector_title),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = AppTheme.typography.title()
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickable(onClick = {
                                coroutineScope.launch { bottomSheetState.hide() }
                            })
                    )
                }
                RiderDivider(modifier = Modifier.height(height = 1.dp))
                // A plain forEach inside a Column composes every method row at once, with no lazy
                // loading. The list arrives already made non-null by orEmpty in the caller.
                paymentMethods.forEach { item ->
                    PaymentMethodBottomSheetItem(
                        paymentMethod = item,
                        onPaymentMethodClicked = onPaymentMethodClicked
                    )
                }
                // The add-payment row always comes last, even when paymentMethods is empty.
                AddPaymentMethodBottomSheetItem(onAddPaymentMethodClicked = onAddPaymentMethodClicked)
            }
        },
        content = { content() },
        sheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
        sheetElevation = 4.dp
    )
}

/**
 * Draws the add-payment row: a 48dp icon followed by text in the action colour. A tap calls
 * onAddPaymentMethodClicked and nothing more, so closing the sheet or moving to another screen is
 * left to the caller.
 */
@Composable
internal fun AddPaymentMethodBottomSheetItem(
    onAddPaymentMethodClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .clickable(onClick = { onAddPaymentMethodClicked() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_add_icon_item),
            null,
            modifier = Modifier
                .width(48.dp)
                .height(48.dp)
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.add_payment_method),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.actionText(),
            style = AppTheme.typography.body()
        )
    }
}

/**
 * Chooses between loading and loaded layouts from whether list is null. A null list shows three
 * LoadingRechargeOption rows. Any non-null list, even an empty one, becomes a LazyColumn with one
 * RechargeOptionItem per entry; for example, five options give five rows, composed lazily as they
 * scroll into view. An empty list therefore shows a blank area, not skeletons.
 */
@Composable
internal fun RechargeOptionsView(
    modifier: Modifier = Modifier,
    list: List<RechargeOption>?,
    onRechargeOptionClicked: (RechargeOption) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        when (list) {
            // The skeleton count is fixed at three rows, whatever number of options later arrives.
            null -> Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    repeat(3) { LoadingRechargeOption() }
                }
            )

            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp),
                content = {
                    items(list) { rechargeOption ->
                        RechargeOptionItem(
                            rechargeOption = rechargeOption,
                            onRechargeOptionClicked = onRechargeOptionClicked
                        )
                    }
                }
            )
        }
    }
}
