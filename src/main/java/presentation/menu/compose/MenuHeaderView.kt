/*
 * Draws the side-menu header from one MainMenuHeaderState: a top row with the main avatar on the
 * left, then a horizontally scrolling list of logged-in account avatars ending in an add-account
 * button. Below the row it shows the main user's name and email. Taps are not handled here but
 * forwarded to the two callbacks, with the tapped AccountItem passed for account avatars. When the
 * name or email is null or blank, a fixed-width, rounded, fading placeholder bar is drawn in its
 * place, so the header keeps its shape.
 */
package presentation.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import app.menu.model.MenuItem2.AccountItem
import app.menu2.MainMenuHeaderState
import com.cydaza.rider.avatar.AvatarViewWithCorpIcon
import com.cydaza.rider.avatar.AvatarViewWithCorpIconAndLoading
import theme3.CydazaThemeAccess
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder

/**
 * Keeps no state of its own; everything drawn comes from menuHeaderState and the theme, and all
 * clicks go out through the two callbacks.
 */
@Composable
fun MenuHeaderView(
    modifier: Modifier = Modifier,
    menuHeaderState: MainMenuHeaderState,
    onClickLoggedAccount: (AccountItem) -> Unit,
    onClickAddAccount: () -> Unit,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .background(CydazaThemeAccess.colors.headerBackground),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The main avatar takes its own size and the LazyRow gets weight(1f), so the accounts list
    // fills the remaining width. spacedBy with Alignment.End packs the items against the right
    // edge when they do not fill that width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        //region Main Avatar View
        AvatarViewWithCorpIcon(
            placeholder = R.drawable.ic_avatar_user_placeholder,
            bckColor = CydazaThemeAccess.colors.avatarBackground,
            imageBckColor = CydazaThemeAccess.colors.avatarImageBackground,
            urlAvatar = menuHeaderState.mainAvatarUrl,
            imageSize = 68.dp,
            imagePadding = 4.dp,
            showBage = menuHeaderState.mainHasCorpBadge,
            badgeSize = 24.dp,
        )
        //endregion

        //region Accounts View
        LazyRow(
            modifier = Modifier
                .weight(1f)
                .padding(top = 1.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End)
        ) {
            // Keying by AccountItem.id lets each avatar keep its composition across reorders or
            // inserts, and LazyRow throws on a duplicate key, so ids in loggedAccounts must be
            // unique. contentType uses the runtime class name, so items of the same subclass can
            // reuse each other's slots.
            items(
                items = menuHeaderState.loggedAccounts,
                key = AccountItem::id,
                contentType = { it::class.simpleName },
            ) { account ->
                AvatarViewWithCorpIconAndLoading(
                    isLoading = account.isLoading,
                    modifier = Modifier.testTag("avatar_menu_switcher"),
                    placeholder = R.drawable.ic_avatar_menu,
                    bckColor = CydazaThemeAccess.colors.accountAvatarBackground,
                    imageBckColor = CydazaThemeAccess.colors.avatarBackground,
                    urlAvatar = account.userAvatarUrl,
                    showBage = account.showCorpBubble,
                    onClick = { onClickLoggedAccount(account) },
                )
            }

            // Added after all account items, so the add-account button is always the last entry
            // and still shows when loggedAccounts is empty.
            item {
                MenuButton(
                    modifier = Modifier.padding(2.dp),
                    title = stringResource(R.string.account_menu_add_account),
                    onClick = onClickAddAccount,
                )
            }
        }
        //endregion

    }

    //region User Name
    val userName = menuHeaderState.mainUserName
    // isNullOrBlank treats null, an empty string and a whitespace-only name the same way, so the
    // placeholder shows instead of an empty text line.
    if (!userName.isNullOrBlank()) {
        // maxLines = 1 with Ellipsis cuts a long name to one line ending in an ellipsis. The email
        // below has no such limit and may wrap.
        Text(
            text = userName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 16.dp),
            color = CydazaThemeAccess.colors.titleText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CydazaThemeAccess.typography.titleStyle
        )
    }
    else {
        // Uses top = 20.dp, against 16.dp for the real text, and a fixed width instead of
        // fillMaxWidth. visible = true keeps the placeholder drawn for as long as this branch is
        // composed.
        Box(
            modifier = Modifier
                .padding(start = 4.dp, top = 20.dp)
                .width(279.dp)
                .height(16.dp)
                .placeholder(
                    visible = true,
                    color = CydazaThemeAccess.colors.placeholder.copy(alpha = 0.6f),
                    shape = RoundedCornerShape(24.dp),
                    highlight = PlaceholderHighlight.fade(highlightColor = CydazaThemeAccess.colors.placeholder),
                )
        )
    }
    //endregion

    //region User Email
    val email = menuHeaderState.mainUserEmail
    // The name and email are checked separately, so one can show real text while the other shows a
    // placeholder.
    if (!email.isNullOrBlank()) {
        // Has no top padding, so the email sits directly under the name line.
        Text(
            text = email,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp),
            color = CydazaThemeAccess.colors.subtitleText,
            style = CydazaThemeAccess.typography.bodyStyle
        )
    }
    else {
        // Styled like the name placeholder but narrower, with top = 16.dp because it follows the
        // name row.
        Box(
            modifier = Modifier
                .padding(start = 4.dp, top = 16.dp)
                .width(191.dp)
                .height(16.dp)
                .placeholder(
                    visible = true,
                    color = CydazaThemeAccess.colors.placeholder.copy(alpha = 0.6f),
                    shape = RoundedCornerShape(24.dp),
                    highlight = PlaceholderHighlight.fade(highlightColor = CydazaThemeAccess.colors.placeholder),
                )
        )
    }
    //endregion

}
