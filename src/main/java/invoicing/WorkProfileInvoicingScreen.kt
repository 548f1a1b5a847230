/*
 * Shows a paged list of work-profile invoices grouped into sections, under a toolbar with back and
 * help actions. WorkProfileInvoicingScreen takes everything it shows from the
 * WorkProfileInvoicingState it is given. It reports user actions only through its callbacks, so
 * loading and paging are handled by the caller. The list's scroll position feeds a derived flag,
 * and a LaunchedEffect uses that flag to ask the caller for page currentPage + 1 near the end of
 * the list. Rows come from WorkProfileInvoicingItem under sticky WorkProfileInvoicingHeader
 * headers, and WorkProfileInvoicingLoadingItem fills in for rows while isLoading is true.
 */
package invoicing

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import divider.RiderDivider
import app.util.DateFormatter
import invoices.InvoicesItemData
import theme3.AppTheme
import ui.placeholder.Placeholder
import workprofile.invoicing.WorkProfileInvoicingState

/**
 * The opt-in is needed for stickyHeader, which the list uses for its section headers.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun WorkProfileInvoicingScreen(
    modifier: Modifier = Modifier,
    state: WorkProfileInvoicingState,
    onBackClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    onInvoiceClicked: (InvoicesItemData) -> Unit,
    onPageScrolledDown: (nextPage: Int) -> Unit
) {
    Column(
        modifier = modifier
            .testTag("wp_invoicing_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list state is created above the when branches, so the pagination check can read it
        // even while the empty state is shown; in that case nothing is laid out and
        // totalItemsCount is 0.
        val listState = rememberLazyListState()
        WorkProfileInvoicingToolbar(
            onBackPressed = onBackClicked,
            onHelpPressed = onHelpClicked
        )
        // Requests the next page once the last visible item is within 5 items of the end
        val shouldLoadMore = remember(state) {
            // remember(state) rebuilds this derived state whenever a new state object arrives, so
            // canPaginate is read fresh. totalItemsCount counts headers, spacers and loading rows
            // as well as invoices. For example, two sections of 10 invoices give 2 × (1 header +
            // 10 rows + 1 spacer) = 24 items, so a load is wanted once index 19 is visible. With
            // fewer than six items, or nothing visible (the index falls back to 0), the condition
            // holds whenever canPaginate is true.
            derivedStateOf {
                state.canPaginate &&
                    ((listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= listState.layoutInfo.totalItemsCount - 5)
            }
        }
        // Keyed on the boolean and the loaded page, so the effect reruns when the threshold flips
        // and when a page load succeeds while the end of the list is still within range.
        LaunchedEffect(shouldLoadMore.value, state.currentPage) {
            // The isLoading check stops a second request while one is already running. Because
            // isLoading is not a key, the effect does not rerun on its own when loading ends; it
            // reruns only when the flag or currentPage changes.
            if (shouldLoadMore.value && !state.isLoading) onPageScrolledDown(state.currentPage + 1)
        }

        when {
            // The empty state needs both no sections and no load in progress, so a first load with
            // no data yet shows placeholder rows instead.
            state.sections.isEmpty() && !state.isLoading -> {
                Column(
                    modifier = Modifier
                        .testTag("wp_invoices_empty_state")
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The illustration is decorative, so it has no content description.
                    Image(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        painter = painterResource(id = R.drawable.il_work_profile),
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.work_profile_invoice_invoice_list_empty_state),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body,
                        textAlign = TextAlign.Center
                    )
                }
            }

            else -> {
                LazyColumn(
                    modifier = Modifier.testTag("wp_invoices_scrollable_content"),
                    state = listState
                ) {
                    // Each section adds a sticky header, its invoice rows and a trailing 8dp
                    // spacer, which is invoices.size + 2 list items toward the count the
                    // pagination check uses.
                    for ((group, invoices) in state.sections) {
                        stickyHeader { WorkProfileInvoicingHeader(group) }
                        items(invoices) { invoice ->
                            WorkProfileInvoicingItem(invoice, onInvoiceClicked)
                        }
                        item { Spacer(modifier = Modifier.height(8.dp)) }
                    }
                    if (state.isLoading) {
                        // With no sections yet, three placeholder rows fill the first load; once
                        // sections exist, a single placeholder is added below them while the next
                        // page loads.
                        items(if (state.sections.isEmpty()) 3 else 1) {
                            WorkProfileInvoicingLoadingItem()
                        }
                    }
                }
            }
        }
    }
}

/**
 * SpaceBetween puts the back button at the start, the title in the middle and the help link at the
 * end. The end padding keeps the link off the edge. ClickableText passes the tapped character
 * offset, which is ignored because the whole label opens help.
 */
@Composable
private fun WorkProfileInvoicingToolbar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onHelpPressed: () -> Unit
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(4.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
) {
    IconButton(onClick = onBackPressed) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null
        )
    }
    Text(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .wrapContentWidth(),
        text = stringResource(R.string.work_profile_invoice_invoice_list_title),
        style = AppTheme.typography.title
    )
    ClickableText(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .wrapContentWidth()
            .padding(end = 12.dp),
        text = AnnotatedString(stringResource(R.string.help_title)),
        style = AppTheme.typography.body.copy(color = AppTheme.colors.textLink),
        onClick = { onHelpPressed() }
    )
}

/**
 * Tapping anywhere on the row passes the whole item to onInvoiceClick, with a ripple in the
 * theme's ripple colour. The remembered interaction source keeps the ripple state across
 * recompositions.
 */
@Composable
private fun WorkProfileInvoicingItem(
    item: InvoicesItemData,
    onInvoiceClick: (InvoicesItemData) -> Unit
) = Row(
    modifier = Modifier
        .testTag("wp_invoices_item")
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                color = AppTheme.colors.ripple
            )
        ) {
            onInvoiceClick(item)
        }
        .fillMaxWidth()
        .padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Image(
        painter = painterResource(id = R.drawable.ic_work_profile_invoices),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
    )
    // weight(1F) gives the text column all the width left over, which pushes the total and the
    // arrow marker to the end of the row.
    Column(
        modifier = Modifier
            .weight(1F)
            .padding(start = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.code,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        val format = stringResource(R.string.work_profile_invoice_day_formmat)
        // The invoice date must be in yyyy-MM-dd form; it is parsed and then shown using the
        // pattern from the string resources, so the displayed form follows those resources.
        val day = DateFormatter.formatter(DateFormatter.parser(item.date, "yyyy-MM-dd"), format)
        // Only exactly 1 takes the singular label; 0 and every other count take the plural, so 3
        // sales read as the day, a middle dot, then "3" and the plural label.
        val journeys = if (item.numberOfSales == 1) {
            stringResource(R.string.work_profile_invoice_journey)
        } else {
            stringResource(R.string.work_profile_invoice_journeys)
        }
        val description = "$day · ${item.numberOfSales} $journeys"
        Text(
            text = description,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall
        )
    }
    // The total is shown exactly as item.total.formatted provides it; no amount formatting happens
    // here.
    Text(
        text = item.total.formatted,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_marker),
        contentDescription = null,
        tint = AppTheme.colors.iconTint
    )
}

/**
 * Skeleton of one invoice row. The 32dp block with 32dp corner rounding stands in for the row
 * icon. The 56dp and 104dp bars stand in for the code line and the date-and-count line.
 */
@Composable
internal fun WorkProfileInvoicingLoadingItem(
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier
        .padding(
            horizontal = 16.dp,
            vertical = 8.dp
        )
        .fillMaxWidth()
        .wrapContentHeight(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    placeholder.Placeholder(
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

/**
 * The background is applied before the padding, so it also covers the padded area and hides rows
 * that scroll beneath the pinned header. The title is uppercased for display, and a divider closes
 * the header.
 */
@Composable
private fun WorkProfileInvoicingHeader(
    title: String
) = Column(
    modifier = Modifier
        .background(AppTheme.colors.headerBackground)
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .wrapContentHeight()
) {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = title.uppercase(),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.sectionTitle
    )
    Spacer(modifier = Modifier.height(8.dp))
    RiderDivider()
}
