/*
 * Shows one section of a company's user list (active, pending or disabled), picked by the view
 * state, under a toolbar and a thin divider. The top-level screen chooses between a loading
 * skeleton, a full-screen retry error and the section's list. It owns a single LazyListState and
 * passes it to whichever list is shown, so the divider color can follow that list's scroll
 * position. Rows report taps only as the user's id string through the callbacks, leaving
 * navigation and state changes to the caller. The pending and disabled sections show an
 * illustrated empty view when there are no users; the active section just shows an empty list.
 */
package usersection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import toolbar.CompanyToolbar
import kotlinx.collections.immutable.ImmutableList
import app.design.buttons.PrimaryButton
import divider.RiderDivider
import image.RemoteImage
import theme3.CydazaThemeAccess
import ui.error.GenericErrorFullScreen
import placeholder.Placeholder
import com.cydaza.rider.R

/**
 * Stateless entry point: all data arrives in state and all actions leave through the callbacks.
 * Loading wins over error, so if isLoading and showError are both true, only the skeleton is
 * shown.
 */
@Composable
fun MyCompanyUserSectionScreen(
    modifier: Modifier = Modifier,
    state: MyCompanyUserSectionViewState,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
    onRetryClick: () -> Unit,
    onPendingUserClick: (String) -> Unit,
    onUserMoreDetailsClick: (String) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Created here rather than inside each section view so the divider's derived state below
        // can read it. Because it is remembered at this call site, a change of state.section
        // reuses the same scroll state instead of creating a fresh one.
        val listState = rememberLazyListState()
        // Both colors are read once in composable scope and captured by the derived-state lambda
        // below, which only picks between them.
        val openColor = CydazaThemeAccess.colors.dividerColor()
        val emptyColor = Color.Transparent
        // The divider only becomes visible once the list has been scrolled.
        val dividerBorderColor by remember {
            derivedStateOf {
                if (listState.canScrollBackward) {
                    openColor
                } else {
                    emptyColor
                }
            }
        }
        // This when is an expression over the three UserSection values with no else branch, so
        // adding a section value fails to compile until it gets a title here.
        val title = when (state.section) {
            UserSection.ACTIVE -> stringResource(R.string.my_company_users_list_activate_title)
            UserSection.PENDING -> stringResource(R.string.my_company_users_list_pending_title)
            UserSection.DISABLED -> stringResource(R.string.my_company_users_list_disabled_title)
        }
        val subtitle = stringResource(R.string.my_company_billing_help_text)
        // The help subtitle is hidden while loading or showing the error, so it only appears above
        // real section content.
        CompanyToolbar(
            title = title,
            subtitle = if (state.isLoading || state.showError) null else subtitle,
            onBackClick = onBackClick,
            onHelpClick = onHelpClick
        )
        // This strip is always laid out at full width and 1.dp tall; only its color changes, so
        // the content below never shifts when the divider appears.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    dividerBorderColor
                )
        )
        when {
            state.isLoading -> MyCompanyUserSectionLoadingView()
            // Retry only forwards the click; the caller must update state (for example set
            // isLoading) for this screen to leave the error view.
            state.showError -> GenericErrorFullScreen(
                subtitle = stringResource(R.string.generic_error_retry_message),
                actionText = stringResource(R.string.generic_error_retry_button),
                onAction = onRetryClick
            )
            else -> when (state.section) {
                // Each section view gets the shared listState and the user list from state; only
                // the pending view also receives the activation callback.
                UserSection.ACTIVE -> MyCompanyUserSectionActiveView(
                    listState = listState,
                    users = state.users,
                    onUserMoreDetailsClick = onUserMoreDetailsClick
                )
                UserSection.PENDING -> MyCompanyUserSectionPendingView(
                    listState = listState,
                    users = state.users,
                    onPendingUserClick = onPendingUserClick,
                    onUserMoreDetailsClick = onUserMoreDetailsClick
                )
                UserSection.DISABLED -> MyCompanyUserSectionDisabledView(
                    listState = listState,
                    users = state.users,
                    onUserMoreDetailsClick = onUserMoreDetailsClick
                )
            }
        }
    }
}

@Composable
fun MyCompanyUserSectionActiveView(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    users: ImmutableList<MyCompanyUserUi>,
    onUserMoreDetailsClick: (String) -> Unit
) {
    // There is no empty-state branch here, so zero active users leaves a blank area under the
    // toolbar.
    LazyColumn(modifier = modifier, state = listState) {
        items(users) { user ->
            MyCompanyUserSectionUserItemView(user = user, onUserMoreDetailsClick = onUserMoreDetailsClick)
        }
    }
}

@Composable
fun MyCompanyUserSectionPendingView(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    users: ImmutableList<MyCompanyUserUi>,
    onPendingUserClick: (String) -> Unit,
    onUserMoreDetailsClick: (String) -> Unit
) {
    // The empty view replaces the list entirely, so the pending banner is shown only when at least
    // one pending user exists.
    if (users.isEmpty()) {
        MyCompanyUserSectionPendingEmptyView()
    } else {
        LazyColumn(modifier = modifier, state = listState) {
            // The banner is the first lazy item, so it scrolls away with the rows and takes index
            // 0; users start at index 1.
            item { PendingMessageViewHolder() }
            items(users) { user ->
                MyCompanyUserSectionPendingUserItemView(
                    user = user,
                    onPendingUserClick = onPendingUserClick,
                    onUserMoreDetailsClick = onUserMoreDetailsClick
                )
            }
        }
    }
}

@Composable
fun MyCompanyUserSectionDisabledView(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    users: ImmutableList<MyCompanyUserUi>,
    onUserMoreDetailsClick: (String) -> Unit
) {
    // Same empty-or-list choice as the pending view, but without a banner item.
    if (users.isEmpty()) {
        MyCompanyUserSectionDisabledEmptyView()
    } else {
        LazyColumn(modifier = modifier, state = listState) {
            items(users) { user ->
                MyCompanyUserSectionUserItemView(user = user, onUserMoreDetailsClick = onUserMoreDetailsClick)
            }
        }
    }
}

/**
 * One tappable row: avatar, name over role, and a trailing arrow; a tap anywhere on the row
 * forwards user.id to onUserMoreDetailsClick.
 */
@Composable
fun MyCompanyUserSectionUserItemView(
    modifier: Modifier = Modifier,
    user: MyCompanyUserUi,
    onUserMoreDetailsClick: (String) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .testTag("mc_user_section_user_view")
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = CydazaThemeAccess.colors.rippleColor()),
                onClick = { onUserMoreDetailsClick(user.id) }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Copied into a local so the null check smart-casts it to non-null for the RemoteImage
        // call.
        val avatarUrl = user.avatarUrl
        if (avatarUrl != null) {
            RemoteImage(
                url = avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            // Fallback is a fixed drawable at the same 40.dp size, so rows with and without
            // avatars line up; it is not clipped to a circle.
            Image(
                painter = painterResource(id = R.drawable.ic_empty_avatar),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
        }

        // weight(1f) gives the text column all width left after the avatar, the 16.dp gaps and the
        // icon, which keeps the arrow pinned to the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = user.fullName,
                color = CydazaThemeAccess.colors.textPrimary(),
                style = CydazaThemeAccess.typography.body()
            )
            Text(
                text = user.role,
                color = CydazaThemeAccess.colors.textSecondary(),
                style = CydazaThemeAccess.typography.caption()
            )
        }

        // Decorative marker with no content description; the whole row carries the click.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_marker),
            contentDescription = null,
            tint = CydazaThemeAccess.colors.iconTint()
        )
    }
}

/**
 * Wraps the standard row, so tapping the row still opens details while the button below activates
 * the user; both callbacks receive the same user.id.
 */
@Composable
fun MyCompanyUserSectionPendingUserItemView(
    modifier: Modifier = Modifier,
    user: MyCompanyUserUi,
    onPendingUserClick: (String) -> Unit,
    onUserMoreDetailsClick: (String) -> Unit
) {
    Column(
        modifier = modifier
            .testTag("mc_user_section_user_pending_view")
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyCompanyUserSectionUserItemView(user = user, onUserMoreDetailsClick = onUserMoreDetailsClick)
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The button keeps the theme's button style but overrides the font size to 16.sp and
            // fixes the height at 40.dp.
            PrimaryButton(
                modifier = Modifier.height(40.dp),
                text = stringResource(R.string.my_company_users_list_activate_user),
                onClick = { onPendingUserClick(user.id) },
                style = CydazaThemeAccess.typography.button().copy(fontSize = 16.sp)
            )
        }
        // A 16.dp gap, then an inset divider, separate entries; the column's 16.dp bottom padding
        // adds space after the divider.
        Spacer(modifier = Modifier.height(16.dp))
        RiderDivider(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

/**
 * fillMaxHeight with Center arrangement centers the image and message vertically in the space
 * below the toolbar; each child centers itself horizontally despite the Start alignment.
 */
@Composable
fun MyCompanyUserSectionPendingEmptyView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTag("mc_user_section_pending_empty_screen")
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.il_account_with_pencil),
            contentDescription = null
        )
        // The message is center-aligned and padded 16.dp on every side, so long translations wrap
        // inside that margin.
        Text(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.my_company_users_list_pending_empty_message),
            color = CydazaThemeAccess.colors.textSecondary(),
            textAlign = TextAlign.Center,
            style = CydazaThemeAccess.typography.body()
        )
    }
}

@Composable
fun MyCompanyUserSectionDisabledEmptyView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTag("mc_user_section_disabled_empty_screen")
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Same layout as the pending empty view, with its own illustration, message and test tag.
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.il_account_disabled),
            contentDescription = null
        )
        Text(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.my_company_users_list_disabled_empty_message),
            color = CydazaThemeAccess.colors.textSecondary(),
            textAlign = TextAlign.Center,
            style = CydazaThemeAccess.typography.body()
        )
    }
}

/**
 * Bordered notice shown above pending users. The outer padding keeps the border 16.dp from the
 * screen edges; the border is drawn before the inner padding, leaving 16.dp between the border and
 * the text.
 */
@Composable
private fun PendingMessageViewHolder(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = CydazaThemeAccess.colors.textPrimary(),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(16.dp),
            text = stringResource(R.string.my_company_users_list_pending_message),
            textAlign = TextAlign.Center,
            color = CydazaThemeAccess.colors.textPrimary(),
            style = CydazaThemeAccess.typography.label()
        )
    }
}

/**
 * Always three skeleton rows, no matter how many users will load.
 */
@Composable
fun MyCompanyUserSectionLoadingView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyCompanyUserSectionLoadingItemView()
        MyCompanyUserSectionLoadingItemView()
        MyCompanyUserSectionLoadingItemView()
    }
}

/**
 * Skeleton shaped like the real row: a 40.dp block with 40.dp corners stands for the avatar, and
 * two bars of 104.dp and 64.dp stand for name and role. Its spacing (16.dp padding on all sides,
 * 20.dp gap) differs from the real row's 12.dp vertical padding and 16.dp gap.
 */
@Composable
fun MyCompanyUserSectionLoadingItemView(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Placeholder(width = 40.dp, height = 40.dp, corners = 40.dp)
        Spacer(modifier = Modifier.width(20.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Placeholder(width = 104.dp, height = 16.dp)
            Spacer(modifier = Modifier.height(8.dp))
            Placeholder(width = 64.dp, height = 16.dp)
        }
    }
}
