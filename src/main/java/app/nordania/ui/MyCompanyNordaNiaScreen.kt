/*
 * Renders the invoices screen in Compose. invoicesScreen draws a toolbar and then one of four
 * bodies chosen from a NordaNiaState: the error card, the external-invoices prompt, the empty
 * illustration or the paged list. The smaller composables here supply the rows, headers,
 * placeholders and cards those bodies are built from. The list is a LazyColumn that starts with a
 * preferences card, then for each section shows a sticky date header, its invoice rows and a
 * spacer, then loading placeholders while isLoading holds. One LazyListState, remembered by
 * invoicesScreen, drives both the list and a derived check that requests the next page near the
 * end; the NordaNiaState is only read, and user actions leave through the callback parameters.
 */
package app.nordania.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import toolbar.CompanyToolbar
import app.company3.InvoiceItemData
import app.util.DateFormatter.formatDate
import app.util.DateFormatter.parse as parseDate
import com.cydaza.rider.R
import theme.AppTheme
import placeholder.Placeholder
import java.util.Locale

/**
 * One tappable invoice row: an icon, a column with the code and a date/journey caption, the total
 * and an arrow. A tap passes only invoice.id to the callback.
 */
@Composable
fun invoiceItem(
    invoice: InvoiceItemData,
    onInvoiceClicked: (invoiceId: String) -> Unit,
) {

    // clickable comes before padding in the modifier chain, so the ripple and the tap area also
    // cover the 16dp horizontal and 8dp vertical margins.
    Row(
        modifier = Modifier
            .testTag("mc_invoices_item")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppTheme.colors.rippleColor()),
                onClick = { onInvoiceClicked(invoice.id) }
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_work_profile_invoices),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconColor()),
        )

        // weight(1F) gives this column all the width left after the icon, total and arrow, which
        // keeps the total and arrow pinned at the end of the row.
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val bodyStyle = AppTheme.typography.body()
            Text(
                text = invoice.code,
                color = AppTheme.colors.textPrimary(),
                style = bodyStyle,
            )
            // invoice.date is parsed with the yyyy-MM-dd pattern and reformatted with the pattern
            // held in the work_profile_invoice_day_formmat string resource.
            val date = formatDate(
                parseDate(invoice.date, "yyyy-MM-dd"),
                stringResource(id = R.string.work_profile_invoice_day_formmat)
            )
            // The singular label is used only when numberOfSales is exactly 1; 0 and every other
            // count take the plural. For 3 the caption reads the date, then " · 3 ", then the
            // plural word.
            val journeys = if (invoice.numberOfSales == 1) stringResource(R.string.work_profile_invoice_journey)
            else stringResource(R.string.work_profile_invoice_journeys)
            val captionStyle = AppTheme.typography.caption()
            Text(
                text = "$date · ${invoice.numberOfSales} $journeys",
                color = AppTheme.colors.textSecondary(),
                style = captionStyle,
            )
        }

        // The total arrives already formatted; no number or currency formatting happens here.
        val bodyStyle = AppTheme.typography.body()
        Text(
            text = invoice.total.formatted,
            color = AppTheme.colors.textPrimary(),
            style = bodyStyle,
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_marker),
            contentDescription = null,
            tint = AppTheme.colors.iconColor(),
        )

    }

}

/**
 * Builds the scrollable list. The pagination check in invoicesScreen counts every item added here:
 * for two sections of 3 and 4 invoices that is 1 card + (1+3+1) + (1+4+1) = 12 items, plus any
 * loading rows.
 */
@Composable
fun invoicesList(
    modifier: Modifier = Modifier,
    state: LazyListState,
    invoicesState: NordaNiaState,
    onInvoiceClicked: (invoiceId: String) -> Unit,
    onPreferencesClicked: () -> Unit
) {
    LazyColumn(
        modifier = modifier.testTag("mc_invoices_scrollable_content"),
        state = state
    ) {
        item {
            preferencesCard(onPreferencesClicked = onPreferencesClicked)
        }
        // Each section is destructured into a date label and its invoices. The header is sticky,
        // so it stays pinned at the top while that section's rows scroll beneath it.
        invoicesState.sections.forEach { (date, invoices) ->
            stickyHeader {
                invoicesHeader(date = date)
            }
            items(invoices) { invoice ->
                invoiceItem(invoice = invoice, onInvoiceClicked = onInvoiceClicked)
            }
            // Trailing gap after each section's last row, before the next header.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // While loading, 3 placeholders fill an empty list as a first-load skeleton. When sections
        // already exist, a single placeholder is appended under them for the next page.
        if (invoicesState.isLoading) {
            items(count = if (invoicesState.sections.isEmpty()) 3 else 1) {
                loadingItem()
            }
        }
    }
}

/**
 * Section header showing the date label in overline style above a divider.
 */
@Composable
fun invoicesHeader(
    date: String
) {
    // background is applied before padding, so the colour spans the full width, padding included,
    // wherever the header pins over the scrolling rows.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.backgroundSecondary())
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        val overlineStyle = AppTheme.typography.overline()
        // Locale.ROOT makes the uppercase conversion independent of the device's default locale.
        Text(
            text = date.uppercase(Locale.ROOT),
            color = AppTheme.colors.textSecondary(),
            style = overlineStyle,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Divider(color = AppTheme.colors.divider())

    }
}

/**
 * Skeleton row shown during a load: a 32dp block and two text bars. It uses the same 16dp/8dp
 * padding as invoiceItem, so it lines up with real rows.
 */
@Composable
fun loadingItem(
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        Placeholder(
            width = 32.dp,
            height = 32.dp,
            roundedCornerSize = 32.dp
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Placeholder(
                width = 56.dp,
                height = 16.dp
            )
            Spacer(modifier = Modifier.height(8.dp))
            Placeholder(
                width = 104.dp,
                height = 16.dp
            )

        }

    }

}

/**
 * Card that opens the preferences. It is placed above every body of the screen except the list,
 * which adds it as its own first item.
 */
@Composable
fun preferencesCard(
    modifier: Modifier = Modifier,
    onPreferencesClicked: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    // clickable on the outer column makes the whole card, including its 16dp padding, one tap
    // target with a ripple.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = AppTheme.colors.rippleColor()),
                onClick = onPreferencesClicked
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {

            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_my_company_preferences),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }

            // This is the only weighted child of the row, so it takes all the width left by the
            // icon box and the arrow. The factor 3 has no effect when no other child is weighted.
            Column(
                modifier = Modifier.weight(3F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val bodyStyle = AppTheme.typography.body()
                Text(
                    text = stringResource(R.string.my_company_billing_invoices_preferences_title),
                    color = AppTheme.colors.textPrimary(),
                    style = bodyStyle,
                )
                val captionStyle = AppTheme.typography.caption()
                Text(
                    text = stringResource(R.string.my_company_billing_invoices_preferences_subtitle),
                    color = AppTheme.colors.textSecondary(),
                    style = captionStyle,
                )
            }

            Image(
                painter = painterResource(id = R.drawable.ic_right_small_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )

        }

    }
}

/**
 * Uses the same layout as preferencesCard. The whole card is the retry target; the retry label is
 * only styled in the accent colour and has no click of its own.
 */
@Composable
fun errorState(
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = AppTheme.colors.rippleColor()),
                onClick = onRetryClicked,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {

            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_my_company_error),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }

            Column(
                modifier = Modifier.weight(3F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                val bodyStyle = AppTheme.typography.body()

                Text(
                    text = stringResource(R.string.my_company_billing_invoices_error_load_invoices),
                    color = AppTheme.colors.textPrimary(),
                    style = bodyStyle,
                )

                val captionStyle = AppTheme.typography.caption()

                Text(
                    text = stringResource(R.string.general_retry),
                    color = AppTheme.colors.accent(),
                    style = captionStyle,
                )

            }

        }

    }

}

/**
 * Declared on ColumnScope because it uses weight(1F). The message column takes all the height left
 * in the parent column, which pushes the PrimaryButton to the bottom, so this must be called
 * directly inside a Column.
 */
@Composable
fun ColumnScope.externalState(
    invoicesState: NordaNiaState,
    onNavigateToWebClicked: (url: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTag("mc_invoices_external_state")
            .fillMaxHeight()
            .weight(1F),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.il_document_money),
            contentDescription = null,
        )

        val bodyStyle = AppTheme.typography.body()
        Text(
            text = stringResource(R.string.my_company_billing_invoices_corporate_message),
            modifier = Modifier
                .padding(16.dp),
            color = AppTheme.colors.textSecondary(),
            style = bodyStyle,
            textAlign = TextAlign.Center,
        )
    }

    // The URL is read at click time. invoicesScreen shows this state only when externalInvoicesUrl
    // is neither null nor empty.
    PrimaryButton(
        modifier = Modifier
            .testTag("av_confirm_button")
            .padding(16.dp),
        text = stringResource(R.string.my_company_billing_invoices_corporate_button),
        onClick = {
            onNavigateToWebClicked(invoicesState.externalInvoicesUrl ?: "")
        }
    )

}

/**
 * Fills the remaining height and centres its content vertically. The column aligns children to
 * Start, but the image and the text each centre themselves horizontally.
 */
@Composable
fun emptyState() {

    Column(
        modifier = Modifier
            .testTag("mc_invoices_empty_state")
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {

        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.il_work_profile),
            contentDescription = null,
        )

        val bodyStyle = AppTheme.typography.body()
        Text(
            text = stringResource(R.string.my_company_billing_invoices_empty_message),
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            color = AppTheme.colors.textSecondary(),
            textAlign = TextAlign.Center,
            style = bodyStyle,
        )

    }

}

/**
 * Entry composable: it draws the toolbar, arms pagination and then picks the body. Branch order
 * gives showError priority over everything. A loading state with no sections falls through to the
 * list, which then shows three placeholders.
 */
@Composable
fun invoicesScreen(
    modifier: Modifier = Modifier,
    state: NordaNiaState,
    onBackClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onInvoiceClicked: (invoiceId: String) -> Unit,
    onPreferencesClicked: () -> Unit,
    onNavigateToWebClicked: (url: String) -> Unit,
    onPageScrolledDown: (page: Int) -> Unit
) {

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Remembered here, not inside invoicesList, so the scroll position survives switches
        // between branches and the pagination check can read it even when the list isn't composed.
        val listState = rememberLazyListState(initialFirstVisibleItemIndex = 0, initialFirstVisibleItemScrollOffset = 0)

        val title = stringResource(R.string.my_company_billing_invoices_title)
        val helpText = stringResource(R.string.my_company_billing_help_text)
        // The help action is hidden (null is passed) whenever externalInvoicesUrl is non-null,
        // even if it is empty, and also while loading or while the error is shown.
        CompanyToolbar(
            title = title,
            overflowButtonTextField = if (state.externalInvoicesUrl != null || state.isLoading || state.showError)
                null else helpText,
            onOverflowClick = onHelpClicked,
            onBackClick = onBackClicked
        )

        // True once pagination is allowed and the last visible item is within five items of the end
        val showLoadMore = remember(state) {
            // remember keyed on state rebuilds this derivation whenever state changes by equality,
            // so it reads canPaginate from the current state object.
            derivedStateOf {
                if (!state.canPaginate) return@derivedStateOf false

                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                // With no visible items, for example before the first layout or while another
                // branch replaces the list, the index defaults to 0 and totalItemsCount is 0, so 0
                // >= -5 is true.
                val lastItemIndex = lastVisibleItem?.index ?: 0

                // Example: with 20 items and the last visible index at 15, 15 >= 15 is true; at
                // index 14 it is false.
                lastItemIndex >= listState.layoutInfo.totalItemsCount - 5
            }
        }

        // Keyed on the boolean and the loaded page, so the effect reruns when the threshold flips
        // and when a page load succeeds while the end of the list is still within range.
        LaunchedEffect(showLoadMore.value, state.currentPage) {
            // The isLoading check blocks a second request while one is running. The page asked for
            // is one past currentPage, e.g. 3 once page 2 is loaded.
            if (showLoadMore.value && !state.isLoading) {
                onPageScrolledDown(state.currentPage + 1)
            }
        }

        when {
            // Error wins even when sections are loaded: only the preferences and error cards are
            // shown.
            state.showError -> {
                preferencesCard(onPreferencesClicked = onPreferencesClicked)
                errorState(onRetryClicked = onRetryClicked)
            }
            // Reached only with no sections and no load running. A non-empty externalInvoicesUrl
            // selects the external prompt; otherwise the empty illustration is shown.
            state.sections.isEmpty() && !state.isLoading -> {
                if (!state.externalInvoicesUrl.isNullOrEmpty()) {
                    preferencesCard(onPreferencesClicked = onPreferencesClicked)
                    externalState(invoicesState = state, onNavigateToWebClicked = onNavigateToWebClicked)
                } else {
                    preferencesCard(onPreferencesClicked = onPreferencesClicked)
                    emptyState()
                }
            }
            else -> {
                // invoicesList adds preferencesCard as its first lazy item, so it scrolls with the
                // invoices; that is why this branch doesn't place one itself.
                invoicesList(
                    state = listState,
                    invoicesState = state,
                    onInvoiceClicked = onInvoiceClicked,
                    onPreferencesClicked = onPreferencesClicked
                )
            }
        }
    }

}
