/*
 * Builds the corporate account linking screen from one view state. Dialogs driven by that state
 * are emitted first. Then comes a full-screen column whose scrolling upper part holds the toolbar,
 * header and form, with the footer held below it. The screen has no state of its own: every event
 * goes straight to a caller-supplied handler. Each handler defaults to doing nothing, so callers
 * such as previews can leave them out.
 */
package kx

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState
import loyalty.corporate.views.CorporateLinkAccountContentDialogs
import loyalty.corporate.views.CorporateLinkAccountFooter
import loyalty.corporate.views.CorporateLinkAccountForm
import loyalty.corporate.views.CorporateLinkAccountHeader
import theme3.AppTheme

@Composable
internal fun CorporateLinkAccountContent(
    state: CorporateLinkAccountViewState,
    modifier: Modifier = Modifier,
    onInputChanged: (String) -> Unit = {},
    onLinkClick: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onDoneClick: () -> Unit = {},
    onToggleChanged: (Boolean) -> Unit = {},
    onConfirmClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    // Whatever this dialog host reports back through its result callback goes to onToggleChanged.
    CorporateLinkAccountContentDialogs(
        state = state,
        onShowUnlinHideConfirmationResult = onToggleChanged,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.screenBackground()),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            CorporateLinkAccountToolbar(
                modifier = Modifier
                    .fillMaxWidth(),
            )
            CorporateLinkAccountHeader(
                state = state,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
            )
            // Email edits go to onInputChanged, and the form's empty action goes to onLinkClick.
            CorporateLinkAccountForm(
                state = state,
                modifier = Modifier
                    .padding(all = 16.dp),
                onEmailChange = onInputChanged,
                onEmptyAction = onLinkClick,
            )
        }
        // The footer's unlink, link, terms and privacy events go to onHelpClick, onDoneClick,
        // onConfirmClick and onCancelClick, in that order.
        CorporateLinkAccountFooter(
            state = state,
            modifier = Modifier
                .padding(all = 16.dp),
            onUnlinkClick = onHelpClick,
            onLinkClick = onDoneClick,
            onTermsConditionsClick = onConfirmClick,
            onPrivacyPolicyClick = onCancelClick,
        )
    }
}

@Composable
internal fun CorporateLinkAccountToolbar(
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the 44dp top gap is tinted as well.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .background(bgToolbar)
            .padding(top = 44.dp),
    ) {
        // A null content description treats the image as decorative for accessibility.
        // fillMaxWidth comes first and fixes the width to the full width, so size can only set the
        // height. On a 360dp-wide screen the image is 360 by 160dp, not 300 wide.
        Image(
            painter = painterResource(2131232488),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(
                    width = 300.dp,
                    height = 160.dp,
                )
                .align(alignment = Alignment.Center),

            )
    }
}

/**
 * File-private tint, used only as the toolbar background.
 */
private val bgToolbar = Color(0xFFF3EDFF)
