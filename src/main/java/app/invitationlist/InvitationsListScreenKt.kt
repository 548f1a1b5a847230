/*
 * Builds an invitations screen in Compose: a collapsible action bar sits above a lazy list, and
 * the list holds an earnings card and a two-page pager of accepted and validated invitations. A
 * claim-steps bottom dialog can be drawn over the list. One InvitationListState is passed down
 * from invitationsListScreen through invitationsListContent, the item helpers and the pager to
 * invitationsListColumn, which shows either an empty banner or a bordered list of rows. The tab
 * row and the pager share one PagerState: tapping a tab starts an animated scroll in a remembered
 * coroutine scope, and the selected tab, indicator position and title colors all read the pager's
 * currentPage. The back, help, vouchers and dismiss callbacks are passed through to the child
 * composables.
 */
package app.invitationlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import invitations.InvitationState
import image.RemoteImage
import invitations.ui.ClaimStepsBottomDialog
import invitations.ui.InvitationUi
import invitations.ui.InvitationsCollapsableActionBar
import invitations.ui.EarningsCard as earningsCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppTheme
import app.util.isNotNullOrBlank
import util.toFormattedDate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
private fun LazyItemScope.pagerItem(listState: InvitationListState) {
    // Puts the whole pager inside a single lazy item, so the pager's pages scroll with the rest of
    // the LazyColumn content rather than on their own.
    userInvitationsPager(modifier = Modifier.fillMaxWidth(), listState = listState)
}

/**
 * Draws a footer row with a people icon in a 40dp circle next to a text. invitationsListColumn
 * places it after the last invitation to report how many invitations are not listed.
 */
@Composable
fun moreInvitationsItem(modifier: Modifier = Modifier, text: String) {
    Column(
        modifier = modifier
            .testTag("invitation_more_invitations_item")
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box's content alignment is TopStart, but the image aligns itself to Center, so
            // the icon sits in the middle of the circle.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(40.dp)
                    .background(
                        color = AppTheme.colors.backgroundSecondary,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_avatar_people),
                    contentDescription = null
                )
            }
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = text,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * Shows the title in the primary text color when its tab is selected and in the secondary color
 * otherwise. The only inputs are these two parameters, so the caller decides selection.
 */
@Composable
private fun tabTitle(
    isSelected: Boolean,
    title: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val textColor = if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary
        Text(
            text = title,
            color = textColor,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun tabsView(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    titles: ImmutableList<String>
) {
    val scope = rememberCoroutineScope()
    // selectedTabIndex reads pagerState.currentPage, so swiping the pager moves the tab selection,
    // and tapping a tab moves the pager through scrollToTab.
    TabRow(
        modifier = modifier,
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = AppTheme.colors.backgroundPrimary,
        indicator = { tabPositions -> tabIndicator(pagerState, tabPositions) },
        tabs = { tabsContent(titles, pagerState, scope) }
    )
}

@Composable
private fun tabIndicator(
    pagerState: PagerState,
    tabPositions: List<TabPosition>
) {
    // tabPositions has one entry per tab and is indexed by the pager's current page. The titles
    // list therefore needs at least as many entries as the pager has pages, or this lookup goes
    // out of range.
    TabRowDefaults.Indicator(
        modifier = with(TabRowDefaults) {
            Modifier.tabIndicatorOffset(
                currentTabPosition = tabPositions[pagerState.currentPage]
            )
        },
        color = AppTheme.colors.accent
    )
}

@Composable
private fun tabsContent(
    titles: ImmutableList<String>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    // Emits one Tab per title. Each tab's index is also the pager page that scrollToTab animates
    // to, so the title order must match the page order in pagerPageContent.
    titles.forEachIndexed { index, title ->
        Tab(
            selected = index == pagerState.currentPage,
            onClick = { scrollToTab(scope, pagerState, index) },
            text = { tabItem(index, pagerState, title) }
        )
    }
}

/**
 * animateScrollToPage is a suspend function and onClick is not, so the scroll is launched in the
 * scope from rememberCoroutineScope. That scope is cancelled when tabsView leaves composition,
 * which also stops any scroll still running.
 */
private fun scrollToTab(
    scope: CoroutineScope,
    pagerState: PagerState,
    index: Int
) {
    scope.launch {
        pagerState.animateScrollToPage(index)
    }
}

@Composable
private fun tabItem(
    index: Int,
    pagerState: PagerState,
    title: String
) {
    tabTitle(
        title = title,
        isSelected = index == pagerState.currentPage,
    )
}

@Composable
private fun userInvitationsPager(modifier: Modifier = Modifier, listState: InvitationListState) {
    // Two pages match the two tab titles below and the two branches of pagerPageContent; changing
    // one means changing all three.
    val numberOfTabs = 2
    val pagerState = rememberPagerState { numberOfTabs }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An 8dp full-width band in the secondary background color separates the pager block from
        // the earnings card above it.
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.backgroundSecondary)
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // persistentListOf gives tabsView the ImmutableList type it asks for; the strings are read
        // again from resources on each recomposition.
        val tabTitles = persistentListOf(
            stringResource(R.string.invitations_list_accepted_tab),
            stringResource(R.string.invitations_list_validated_tab),
        )
        tabsView(
            modifier = Modifier.padding(horizontal = 16.dp),
            pagerState = pagerState,
            titles = tabTitles
        )
        // beyondViewportPageCount = 1 keeps one page beyond the visible one composed, so with only
        // two pages both lists stay composed. Top alignment keeps a shorter page pinned to the
        // top.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.Top
        ) { page ->
            pagerPageContent(listState, page)
        }
    }
}

@Composable
private fun PagerScope.pagerPageContent(
    listState: InvitationListState,
    page: Int
) {
    // Page 0 shows accepted invitations and page 1 shows validated ones; any other page index
    // renders nothing.
    when (page) {
        0 -> {
            // The footer text exists only when fewer invitations are loaded than the total. For
            // example, 3 loaded out of totalAccepted 5 formats the string with 2, while 5 of 5
            // gives null and no footer row. The same footer string resource is used for both
            // pages.
            val moreInvitationsText = if (listState.acceptedInvitations.size < listState.totalAccepted) {
                stringResource(
                    R.string.invitations_list_other_has_validated,
                    listState.totalAccepted.minus(listState.acceptedInvitations.size)
                )
            } else {
                null
            }
            invitationsListColumn(
                modifier = Modifier.fillMaxWidth(),
                invitations = listState.acceptedInvitations,
                descriptionText = stringResource(R.string.invitations_list_accepted_header),
                moreInvitationsText = moreInvitationsText,
                emptyBannerText = stringResource(R.string.invitations_list_accepted_empty_banner),
            )
        }

        1 -> {
            val moreInvitationsText = if (listState.validatedInvitations.size < listState.totalValidated) {
                stringResource(
                    R.string.invitations_list_other_has_validated,
                    listState.totalValidated.minus(listState.validatedInvitations.size)
                )
            } else {
                null
            }
            invitationsListColumn(
                modifier = Modifier.fillMaxWidth(),
                invitations = listState.validatedInvitations,
                descriptionText = stringResource(R.string.invitations_list_validated_header),
                moreInvitationsText = moreInvitationsText,
                emptyBannerText = stringResource(R.string.invitations_list_validated_empty_banner),
            )
        }
    }
}

/**
 * Draws a bordered, rounded card with a centered image above centered caption text, shown in place
 * of the list when a page has no invitations.
 */
@Composable
private fun emptyBanner(modifier: Modifier = Modifier, text: String) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = AppTheme.colors.border,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("invitation_empty_banner"),
            painter = painterResource(id = R.drawable.ic_sad_voucher),
            contentDescription = null
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = text,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws one invitation row: an avatar circle, then the receiver's name and a dated status line,
 * with 16dp above and below. A 1dp rule follows unless showDivider is false.
 */
@Composable
private fun invitationItem(
    modifier: Modifier = Modifier,
    invitation: InvitationUi,
    showDivider: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("invitation_item")
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        color = AppTheme.colors.backgroundSecondary,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The placeholder comes first, so that a loaded avatar is drawn over it.
                Image(
                    painter = painterResource(id = R.drawable.ic_avatar_user_placeholder),
                    contentDescription = null,
                    alignment = Alignment.Center
                )
                // The remote image fills the 40dp circle. Until it loads, or if it never loads,
                // the placeholder beneath it stays visible.
                RemoteImage(
                    url = invitation.receiverAvatarUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A null receiver name shows as empty text instead of failing.
                Text(
                    text = invitation.receiverName.orEmpty(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
                // A null createdAt turns into an empty string, so the status phrase is still
                // shown, without a date.
                val formattedDate = invitation.createdAt?.toFormattedDate().orEmpty()
                Text(
                    text = when (invitation.state) {
                        InvitationState.USED -> stringResource(
                            R.string.invitations_list_validated_in,
                            formattedDate
                        )

                        else -> stringResource(
                            R.string.invitations_list_accepted_in,
                            formattedDate
                        )
                    },
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // Leaving out the rule on the last row keeps a line from sitting directly on the rounded
        // border.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(AppTheme.colors.backgroundSecondary)
            )
        }
    }
}

@Composable
private fun invitationsListColumn(
    modifier: Modifier = Modifier,
    invitations: List<InvitationUi>,
    descriptionText: String,
    moreInvitationsText: String?,
    emptyBannerText: String,
) {
    // Shows a header line above either an empty banner or a bordered list, for one pager page.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = descriptionText,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        // With an empty list, only the banner is shown: no bordered container, no footer row and
        // no 60dp bottom space, even when moreInvitationsText is set.
        if (invitations.isEmpty()) {
            emptyBanner(
                modifier = Modifier.fillMaxWidth(),
                text = emptyBannerText
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.border,
                        shape = RoundedCornerShape(16.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every row except the last gets a divider, and the last gets one as well when a
                // footer row follows. For example, 3 invitations with footer text give dividers
                // under rows 0, 1 and 2; without footer text, only under rows 0 and 1.
                invitations.forEachIndexed { index, invitation ->
                    invitationItem(
                        modifier = Modifier.fillMaxWidth(),
                        invitation = invitation,
                        showDivider = index != invitations.lastIndex || moreInvitationsText.isNotNullOrBlank()
                    )
                }
                // Blank text counts the same as null here, so no footer row is added and no
                // divider is added above it.
                if (moreInvitationsText.isNotNullOrBlank()) {
                    moreInvitationsItem(
                        modifier = Modifier.fillMaxWidth(),
                        text = moreInvitationsText
                    )
                }
            }
            // Adds 60dp of empty space below a non-empty list; the empty-banner branch has none.
            Spacer(Modifier.height(60.dp))
        }
    }
}

/**
 * Screen entry point. It lays out the action bar and the scrolling content in a column, then
 * overlays the claim-steps dialog when the state asks for it.
 */
@Composable
fun invitationsListScreen(
    modifier: Modifier = Modifier,
    listState: InvitationListState,
    onBack: () -> Unit,
    onHelp: () -> Unit,
    onVouchersClick: () -> Unit,
    onDismissClaimStepList: () -> Unit,
) {
    // The interop connection passes the LazyColumn's nested scroll to an Android View-based nested
    // scrolling parent that hosts this composable.
    val connection = rememberNestedScrollInteropConnection()
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InvitationsCollapsableActionBar(
                title = stringResource(R.string.invitations_main_discounts_title),
                hasBackground = true,
                helpIconRes = R.drawable.ic_help_new,
                onBackClick = onBack,
                onHelpClick = onHelp,
            )
            // weight(1f) gives the list all the height left below the action bar, so the list
            // scrolls instead of pushing the bar off screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .nestedScroll(connection),
                content = { invitationsListContent(listState, onVouchersClick) }
            )
        }
        // The dialog is declared after the Column inside the Box, so it draws on top of the list
        // and is pinned to the bottom center. Dismissing it and pressing its got-it button call
        // the same callback, and its link reuses the vouchers callback.
        if (listState.showClaimStepList) {
            ClaimStepsBottomDialog(
                modifier = Modifier.align(Alignment.BottomCenter),
                onDismiss = onDismissClaimStepList,
                onLinkClick = onVouchersClick,
                onGotItClick = onDismissClaimStepList
            )
        }
    }
}

/**
 * Adds exactly two lazy items: the earnings card first, then the pager holding both invitation
 * lists.
 */
private fun LazyListScope.invitationsListContent(
    listState: InvitationListState,
    onVouchersClick: () -> Unit
) {
    item {
        actionLinkItem(listState, onVouchersClick)
    }
    item {
        pagerItem(listState)
    }
}

/**
 * Draws the earnings card with the earned and to-earn amounts from the state, between 16dp and 8dp
 * spacers. Its action calls the same vouchers callback as the dialog link.
 */
@Composable
private fun LazyItemScope.actionLinkItem(
    listState: InvitationListState,
    onVouchersClick: () -> Unit
) {
    Spacer(Modifier.height(16.dp))
    earningsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        earnedAmount = listState.earnedAmount,
        toEarnAmount = listState.toEarnAmount,
        actionTitle = stringResource(R.string.invitations_main_step_action_link),
        iconRes = R.drawable.ic_voucher,
        onActionClick = onVouchersClick,
    )
    Spacer(Modifier.height(8.dp))
}
