/*
 * Renders a paged balance history screen with a toolbar, a scrollable list, a bottom recharge
 * button and a snackbar host, all driven by one BalanceHistoryState value. balanceHistoryScreen
 * owns the LazyListState and passes it to balanceHistoryList. The list both draws the rows and
 * watches scrolling through shouldLoadMore, which asks for the next page via onPageScrolledDown.
 * The isLoading flag replaces the balance amount with a placeholder and adds three skeleton rows.
 * The same state chooses between the list and an empty view, and the scroll position decides
 * whether the divider lines above and below the list are visible.
 */
package balancehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Content of the first lazy item: spacing around the balance card, then the movements title and
 * the delay notice. Side padding is set on each text because the item itself adds none.
 */
@Composable
fun LazyItemScope.listHeader(balanceHistoryState: balancehistory.BalanceHistoryState) {
    androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
    balanceHeader(balanceHistoryState)
    androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
    androidx.compose.material.Text(
        text = androidx.compose.ui.res.stringResource(id = com.cydaza.rider.R.string.kash_top_ups_movements_header_text),
        modifier = androidx.compose.ui.Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 0.dp
        ),
        style = theme.AppTheme.typography.titleLarge
    )
    androidx.compose.material.Text(
        text = androidx.compose.ui.res.stringResource(id = com.cydaza.rider.R.string.kash_top_ups_movements_delay_msg),
        modifier = androidx.compose.ui.Modifier.padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        color = theme.AppTheme.colors.textSecondary,
        style = theme.AppTheme.typography.bodySmall
    )
}

/**
 * Draws the balance card; it is not tied to a lazy scope, so the empty-state Column can reuse it
 * outside the LazyColumn.
 */
@Composable
fun balanceHeader(balanceHistoryState: balancehistory.BalanceHistoryState) {
    // The outer Box adds 16dp side margins outside the clipped surface, so the rounded card is
    // inset from the screen edges.
    androidx.compose.foundation.layout.Box(
        modifier = androidx.compose.ui.Modifier
            .testTag(
                tag = "as_wallet_balance_history_header"
            ).padding(
                start = 16.dp,
                end = 16.dp
            )
    ) {
        // Modifier order matters here: clip, then background, fills the rounded shape with the
        // surface color. The padding after them is inner spacing inside the colored area. Moving
        // padding before background would shrink the colored card instead.
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .clip(shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp))
                .background(color = theme.AppTheme.colors.surface)
                .padding(
                    start = 24.dp,
                    top = 40.dp,
                    end = 24.dp,
                    bottom = 40.dp
                )
                .align(
                    alignment = androidx.compose.ui.Alignment.Center
                ),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            androidx.compose.material.Text(
                modifier = androidx.compose.ui.Modifier.align(
                    alignment = androidx.compose.ui.Alignment.CenterHorizontally
                ),
                text = androidx.compose.ui.res.stringResource(
                    id = com.cydaza.rider.R.string.kash_top_ups_details_current_balance_text
                ),
                style = theme.AppTheme.typography.titleMedium,
                color = theme.AppTheme.colors.textPrimary
            )
            // While loading, a 128x32dp placeholder replaces both the amount and the expiry line.
            if (balanceHistoryState.isLoading) {
                androidx.compose.foundation.layout.Box(
                    modifier = androidx.compose.ui.Modifier
                        .wrapContentSize()
                        .align(
                            alignment = androidx.compose.ui.Alignment.CenterHorizontally
                        )
                ) {
                    placeholder.Placeholder(
                        width = 128.dp,
                        height = 32.dp
                    )
                }
            } else {
                androidx.compose.material.Text(
                    modifier = androidx.compose.ui.Modifier.align(
                        alignment = androidx.compose.ui.Alignment.CenterHorizontally
                    ),
                    text = balanceHistoryState.totalBalanceFormatted,
                    style = theme.AppTheme.typography.headline,
                    color = theme.AppTheme.colors.textPrimary
                )
                // The spacer and expiry line are emitted only when expiryDate has at least one
                // character; otherwise the card ends at the amount.
                if (balanceHistoryState.expiryDate.length > 0) {
                    androidx.compose.foundation.layout.Spacer(
                        modifier = androidx.compose.ui.Modifier.height(4.dp)
                    )
                    // expiryDate is passed as a format argument into the string resource rather
                    // than shown on its own.
                    androidx.compose.material.Text(
                        modifier = androidx.compose.ui.Modifier.align(
                            alignment = androidx.compose.ui.Alignment.CenterHorizontally
                        ),
                        text = androidx.compose.ui.res.stringResource(
                            id = com.cydaza.rider.R.string.kash_top_ups_movements_balance_expiration_time,
                            balanceHistoryState.expiryDate
                        ),
                        style = theme.AppTheme.typography.bodySmall,
                        color = theme.AppTheme.colors.textSecondary
                    )
                }
            }
        }
    }
}

/**
 * Chooses between the scrollable list and an empty view, and triggers loading of further pages as
 * the user nears the end.
 */
@Composable
fun balanceHistoryList(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    balanceHistoryState: balancehistory.BalanceHistoryState,
    listState: androidx.compose.foundation.lazy.LazyListState,
    onBalanceHistoryItemClick: (app.balance.BalanceHistoryItem) -> Unit,
    onPageScrolledDown: (page: Int) -> Unit
) {
    androidx.compose.foundation.layout.Box(
        modifier = modifier
    ) {
        // remember is keyed on balanceHistoryState, so a new derived state is built whenever a new
        // state object arrives, and canPaginate is read fresh. derivedStateOf reads
        // listState.layoutInfo, so it recomputes on scroll but notifies readers only when the
        // Boolean flips. This avoids recomposing on every scroll frame.
        val shouldLoadMore = androidx.compose.runtime.remember(
            key1 = balanceHistoryState
        ) {
            androidx.compose.runtime.derivedStateOf {
                shouldLoadMore(
                    balanceHistoryState = balanceHistoryState,
                    state = listState
                )
            }
        }
        // Keyed on the Boolean value, not the state object, so the effect reruns only when
        // shouldLoadMore changes value. A true that stays true across a new state does not fire a
        // second request; it must go false and back to true.
        androidx.compose.runtime.LaunchedEffect(
            key1 = shouldLoadMore.value
        ) {
            // Skips the request while a page is already loading. Otherwise it asks for the page
            // after the current one, for example currentPage 2 requests page 3.
            if (shouldLoadMore.value && !balanceHistoryState.isLoading) {
                onPageScrolledDown(balanceHistoryState.currentPage + 1)
            }
        }
        // The list is also shown when balanceHistory is null or empty but isLoading is true, so
        // the first load shows the header and skeleton rows instead of the empty view.
        if (!balanceHistoryState.balanceHistory.isNullOrEmpty() || balanceHistoryState.isLoading) {
            // Uses the listState owned by balanceHistoryScreen, so the divider logic there and
            // shouldLoadMore here observe the same scroll position.
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = androidx.compose.ui.Modifier
                    .testTag(tag = "as_wallet_scrollable_content")
                    .fillMaxWidth()
                    .wrapContentHeight(),
                state = listState,
                content = {
                    buildList(
                        balanceHistoryState = balanceHistoryState,
                        onBalanceHistoryItemClick = onBalanceHistoryItemClick
                    )
                }
            )
        } else {
            // The empty view is not scrollable: the header sits at the top and the remaining
            // height is given to the message block below.
            androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier
                    .testTag(tag = "as_wallet_balance_history_empty")
                    .fillMaxHeight(),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                androidx.compose.foundation.layout.Spacer(
                    modifier = androidx.compose.ui.Modifier.height(16.dp)
                )
                balanceHeader(balanceHistoryState)
                // weight(1f) takes the height left after the header, and Arrangement.Center
                // centers the illustration and message within that space.
                androidx.compose.foundation.layout.Column(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {
                    androidx.compose.foundation.Image(
                        painter = androidx.compose.ui.res.painterResource(
                            id = com.cydaza.rider.R.drawable.il_document_checklist_wallet
                        ),
                        contentDescription = null,
                        modifier = androidx.compose.ui.Modifier.align(
                            alignment = androidx.compose.ui.Alignment.CenterHorizontally
                        )
                    )
                    androidx.compose.material.Text(
                        modifier = androidx.compose.ui.Modifier
                            .padding(
                                all = 16.dp
                            ).align(
                                alignment = androidx.compose.ui.Alignment.CenterHorizontally
                            ),
                        text = androidx.compose.ui.res.stringResource(
                            id = com.cydaza.rider.R.string.kash_top_ups_movements_wallet_description
                        ),
                        style = theme.AppTheme.typography.titleMedium,
                        color = theme.AppTheme.colors.textSecondary,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Item layout is one header item, then one item per movement (row plus divider), then three
 * skeleton items while loading. For example, 10 movements while loading gives 1 + 10 + 3 = 14
 * items, which is the totalItemsCount that shouldLoadMore compares against.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.buildList(
    balanceHistoryState: balancehistory.BalanceHistoryState,
    onBalanceHistoryItemClick: (app.balance.BalanceHistoryItem) -> Unit
) {
    item {
        listHeader(balanceHistoryState)
    }
    // count and get both go through orEmpty, so a null list yields zero rows rather than a crash.
    // key = null keys rows by position. In the divider spacer, padding comes before background, so
    // the 1dp line is inset by 16dp on each side.
    items(
        count = balanceHistoryState.balanceHistory.orEmpty().size,
        key = null,
        contentType = { index: kotlin.Int ->
            null
        },
        itemContent = { index: kotlin.Int ->
            balanceHistoryItem(
                balanceHistoryItem = balanceHistoryState.balanceHistory.orEmpty().get(index = index),
                onBalanceHistoryItemClicked = onBalanceHistoryItemClick
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier
                    .height(1.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(color = theme.AppTheme.colors.divider)
            )
        }
    )
    // The three skeleton rows count toward totalItemsCount while loading, which moves the
    // load-more threshold further along.
    if (balanceHistoryState.isLoading) {
        items(
            count = 3,
            itemContent = {
                loadingItem()
            }
        )
    }
}

/**
 * One movement row: icon, then a description and date column that takes the spare width, then the
 * amount column pinned to the end.
 */
@Composable
fun balanceHistoryItem(
    balanceHistoryItem: app.balance.BalanceHistoryItem,
    onBalanceHistoryItemClicked: (app.balance.BalanceHistoryItem) -> Unit
) {
    androidx.compose.foundation.layout.Row(
        modifier = androidx.compose.ui.Modifier
            .testTag(
                tag = "as_wallet_balance_history_item"
            ).fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 14.dp,
                end = 16.dp,
                bottom = 14.dp
            ).wrapContentHeight(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        image.RemoteImage(
            url = balanceHistoryItem.iconUrl,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.padding(end = 16.dp)
        )
        // weight(1f) makes this column absorb the leftover row width, which pushes the amount
        // column to the right edge.
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier
                .wrapContentHeight()
                .weight(1f)
                .align(
                    alignment = androidx.compose.ui.Alignment.CenterVertically
                ),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            androidx.compose.material.Text(
                text = balanceHistoryItem.description,
                style = theme.AppTheme.typography.titleMedium
            )
            // createdAt is parsed and then reformatted with a pattern taken from a string
            // resource, so the displayed date format is set in resources.
            androidx.compose.material.Text(
                text = app.util.DateFormatter.formatDate(
                    time = app.util.DateFormatter.parseDate(value = balanceHistoryItem.createdAt),
                    format = androidx.compose.ui.res.stringResource(
                        id = com.cydaza.rider.R.string.kash_top_ups_movements_format_date
                    )
                ),
                color = theme.AppTheme.colors.textSecondary,
                style = theme.AppTheme.typography.bodySmall
            )
        }
        // This is a when expression with no else branch, so it must cover every MovementType
        // constant. Adding a new type means adding a branch here before it compiles. BONUS and
        // REFUND use the positive color; the others use textPrimary.
        val textColor = when (balanceHistoryItem.type) {
            app.balance.MovementType.DEPOSIT -> theme.AppTheme.colors.textPrimary
            app.balance.MovementType.BONUS -> theme.AppTheme.colors.positive
            app.balance.MovementType.SPEND -> theme.AppTheme.colors.textPrimary
            app.balance.MovementType.REFUND -> theme.AppTheme.colors.positive
            app.balance.MovementType.UNKNOWN -> theme.AppTheme.colors.textPrimary
        }
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier
                .wrapContentHeight()
                .align(
                    alignment = androidx.compose.ui.Alignment.CenterVertically
                ),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            // Aligned End within its column so the amount lines up on the right, above the receipt
            // link when one is shown.
            androidx.compose.material.Text(
                text = balanceHistoryItem.formattedAmount,
                modifier = androidx.compose.ui.Modifier.align(
                    alignment = androidx.compose.ui.Alignment.End
                ),
                color = textColor,
                style = theme.AppTheme.typography.titleMedium
            )
            // Only DEPOSIT rows get the clickable receipt link; rows of other types never call
            // onBalanceHistoryItemClicked.
            if (balanceHistoryItem.type == app.balance.MovementType.DEPOSIT) {
                // Keyed on both the item and the callback, so clickable receives the same lambda
                // instance across recompositions until either one changes.
                val invoke = androidx.compose.runtime.remember(
                    key1 = balanceHistoryItem,
                    key2 = onBalanceHistoryItemClicked
                ) {
                    { onBalanceHistoryItemClicked(balanceHistoryItem) }
                }
                androidx.compose.material.Text(
                    text = androidx.compose.ui.res.stringResource(
                        id = com.cydaza.rider.R.string.kash_top_ups_movements_see_receipt
                    ),
                    modifier = androidx.compose.ui.Modifier.clickable(
                        onClick = invoke
                    ),
                    color = theme.AppTheme.colors.link,
                    style = theme.AppTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Skeleton row shown while loading: a 32dp square placeholder with 32dp corners, then two
 * 16dp-high bars 56dp and 104dp wide stacked vertically.
 */
@Composable
fun loadingItem() {
    androidx.compose.foundation.layout.Row(
        modifier = androidx.compose.ui.Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start
    ) {
        placeholder.Placeholder(
            width = 32.dp,
            height = 32.dp,
            roundedCornerSize = 32.dp
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier.width(16.dp)
        )
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            placeholder.Placeholder(
                width = 56.dp,
                height = 16.dp
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.height(8.dp)
            )
            placeholder.Placeholder(
                width = 104.dp,
                height = 16.dp
            )
        }
    }
}

// True when paging is possible and the last visible row is within the last five items.
private fun shouldLoadMore(
    balanceHistoryState: balancehistory.BalanceHistoryState,
    state: androidx.compose.foundation.lazy.LazyListState
): Boolean {
    // Example: 14 items in total gives a threshold of 9, so a last visible index of 9 or more
    // returns true. With 5 or fewer items the check is always true while canPaginate holds.
    if (balanceHistoryState.canPaginate) {
        // Before the first layout there are no visible items, so the index falls back to 0. With a
        // totalItemsCount of 0, this makes the result true as soon as canPaginate is true.
        val lastVisibleItemIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        return lastVisibleItemIndex >= state.layoutInfo.totalItemsCount - 5
    }
    return false
}

/**
 * Top-level screen: a column of toolbar, divider, list, divider and button, with a snackbar host
 * drawn over it in the outer Box.
 */
@Composable
fun balanceHistoryScreen(
    balanceHistoryState: balancehistory.BalanceHistoryState,
    whisperDelegate: app.wallet.ui.SnackbarController,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    onBalanceHistoryItemClicked: (app.balance.BalanceHistoryItem) -> Unit,
    onPageScrolledDown: (page: Int) -> Unit
) {
    androidx.compose.foundation.layout.Box(
        modifier = androidx.compose.ui.Modifier.fillMaxSize()
    ) {
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            // List state is held here, above the list, so the divider colors below can react to
            // the same scroll position that balanceHistoryList uses.
            val state = androidx.compose.foundation.lazy.rememberLazyListState()
            // Read once in composable scope so the derived states below can use it. Those remember
            // blocks have no keys, so they keep the color read on first composition.
            val dividerColor = theme.AppTheme.colors.divider
            // The top divider shows only after the list has scrolled away from its start.
            // derivedStateOf limits recomposition to moments when canScrollBackward flips.
            val topBarDividerColor = androidx.compose.runtime.remember {
                androidx.compose.runtime.derivedStateOf {
                    if (state.canScrollBackward) {
                        dividerColor
                    } else {
                        androidx.compose.ui.graphics.Color.Transparent
                    }
                }
            }
            // The bottom divider shows while more content lies below, separating the list from the
            // button block.
            val bottomBarDividerColor = androidx.compose.runtime.remember {
                androidx.compose.runtime.derivedStateOf {
                    if (state.canScrollForward) {
                        dividerColor
                    } else {
                        androidx.compose.ui.graphics.Color.Transparent
                    }
                }
            }
            // A state whose source is CHECKOUT_BANNER shows a close icon, and any other source
            // shows a back icon. Both variants call the same onBackClicked.
            app.wallet.ui.RechargeToolbar(
                onLeftIconPressed = onBackClicked,
                onRightIconPressed = onInfoClicked,
                title = androidx.compose.ui.res.stringResource(
                    id = com.cydaza.rider.R.string.kash_top_ups_movements_screen_title
                ),
                iconRes = if (balanceHistoryState.source == wallet2.WalletEntrySource.CHECKOUT_BANNER) {
                    com.cydaza.rider.R.drawable.ic_close
                } else {
                    com.cydaza.rider.R.drawable.ic_back
                },
                rightIconRes = com.cydaza.rider.R.drawable.ic_info_16,
                rightIconSize = 21.dp
            )
            // Reads topBarDividerColor.value here, so only a change of the derived color triggers
            // recomposition of this spacer.
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = topBarDividerColor.value)
            )
            // weight(1f) gives the list all the height between the top divider and the bottom
            // block, which keeps the recharge button pinned to the bottom of the screen.
            balanceHistoryList(
                modifier = androidx.compose.ui.Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                balanceHistoryState = balanceHistoryState,
                listState = state,
                onBalanceHistoryItemClick = { onBalanceHistoryItemClicked(it) },
                onPageScrolledDown = onPageScrolledDown
            )
            // The bottom block has an opaque background, so list content never shows behind the
            // divider and button.
            androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.background(
                    color = theme.AppTheme.colors.background
                ),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                androidx.compose.foundation.layout.Spacer(
                    modifier = androidx.compose.ui.Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color = bottomBarDividerColor.value)
                )
                androidx.compose.foundation.layout.Box(
                    modifier = androidx.compose.ui.Modifier
                        .padding(all = 16.dp)
                        .background(
                            color = theme.AppTheme.colors.background
                        )
                ) {
                    app.design.buttons.PrimaryButton(
                        text = androidx.compose.ui.res.stringResource(
                            id = com.cydaza.rider.R.string.kash_top_ups_movements_recharge_button_text
                        ),
                        onClick = onContinueClicked
                    )
                }
            }
        }
        // Declared after the Column inside the Box, so snackbars draw on top of the content at the
        // top center. snackbarHostState must be non-null here, or the !! throws. The content shows
        // the current snackbar message, or an empty string when none is present, with
        // whisperDelegate.iconRes.
        androidx.compose.material.SnackbarHost(
            hostState = whisperDelegate.snackbarHostState!!,
            modifier = androidx.compose.ui.Modifier.align(
                alignment = androidx.compose.ui.Alignment.TopCenter
            ),
            snackbar = {
                app.wallet.ui.showWhisper(
                    text = whisperDelegate.snackbarHostState?.currentSnackbarData?.message.orEmpty(),
                    iconRes = whisperDelegate.iconRes
                )
            }
        )
    }
}
