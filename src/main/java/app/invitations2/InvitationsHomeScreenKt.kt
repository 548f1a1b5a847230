/*
 * Renders an invitations home screen in Jetpack Compose from an InvitationsHomeState and hands
 * every tap to callbacks supplied by the caller. The screen is a LazyColumn holding a single item
 * that picks an error, loading or content layout from the state flags, with the collapsable action
 * bar drawn over it in the same Box. One LazyListState is shared between the list and a scroll
 * check, and that Boolean drives both the bar's background and the Activity's status bar theme.
 * The content stacks a header, texts, a looping Lottie banner, a share button, an earnings card,
 * an optional rewards list and the claim steps, all read fresh from the state on each composition.
 */
package app.invitations2

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.applyStatusBarTheme

import app.design.buttons.PrimaryButton

import com.airbnb.lottie.compose.LottieAnimation as a
import com.airbnb.lottie.compose.rememberLottieAnimatable as d
import com.airbnb.lottie.compose.LottieCompositionSpec as m_2
import com.airbnb.lottie.compose.rememberLottieComposition as r

import app.imageloader.Theme

import image.RemoteImage

import invitations.ui.ClaimStepsList
import invitations.ui.InvitationsCollapsableActionBar
import invitations.ui.EarningsCard

import theme3.AppThemeAccess

import ui.error.GenericError

import ui.placeholder.Placeholder

/**
 * Invitations Home Screen component that displays all the invitations information.
 *
 * This composable is responsible for rendering:
 * - Header image.
 * - Invitations description and call-to-action button.
 * - Animated Lottie promotional banner.
 * - Progress card showing earnings and rewards.
 * - List of claim steps.
 * - Error and loading states.
 *
 * @param modifier Modifier to be applied to the outermost container of the screen.
 * @param state The current UI state of the invitations, containing all data to display.
 * @param onInvitationCodeTap Callback when the user taps the share invitation button.
 * @param onInvitationsSentTap Callback when the user taps to view sent invitations.
 * @param onBackTap Callback when the user taps the back button in the collapsing action bar.
 * @param onAnimationTap Callback when the user taps the promotional animation area.
 * @param onClickRetry Callback when the user taps the retry button during an error state.
 * @param onStepLinkActionClick Callback when the user taps a link embedded in a claim step.
 */
@Composable
fun InvitationsHomeScreen(
    modifier: Modifier = Modifier,
    state: InvitationsHomeState,
    onInvitationCodeTap: () -> Unit,
    onInvitationsSentTap: () -> Unit,
    onBackTap: () -> Unit,
    onAnimationTap: () -> Unit,
    onClickRetry: () -> Unit,
    onStepLinkActionClick: () -> Unit
) {
    // The same listState is handed to the LazyColumn and read by the threshold check, so the check
    // always sees the list's real scroll position.
    val listState = rememberLazyListState()

    val context = LocalContext.current

    // Wrapping derivedStateOf in remember means readers of isScrolled recompose only when the
    // Boolean flips, not on every scrolled pixel; for example, offsets 50, 120 and 199 all keep it
    // false, and 200 turns it true.
    val isScrolled by remember {
        derivedStateOf {
            isScrolledPastThreshold(listState = listState, threshold = 200f)
        }
    }
    // Keyed on isScrolled, so it runs on first composition and again each time the value flips;
    // when the context is not an Activity the status bar is left untouched.
    LaunchedEffect(isScrolled) {
        (context as? Activity)?.let { activity ->
            val brightness = if (isScrolled) Theme.DARK else Theme.LIGHT
            activity.applyStatusBarTheme(brightness)
        }
    }

    // The action bar is declared after the LazyColumn, so it is drawn on top of the list at the
    // top-start corner rather than scrolling with it.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
        ) {
            buildInvitationsList(
                state = state,
                onInvitationCodeTap = onInvitationCodeTap,
                onInvitationsSentTap = onInvitationsSentTap,
                onAnimationTap = onAnimationTap,
                onLinkActionClick = onStepLinkActionClick,
                onClickRetry = onClickRetry
            )
        }

        // The bar gets its background at the same moment the status bar switches to the dark
        // theme, because both follow isScrolled.
        InvitationsCollapsableActionBar(
            hasBackground = isScrolled,
            onBackClick = onBackTap,
            title = stringResource(R.string.invitations_home_title)
        )
    }
}

/**
 * Utility function that determines if the user has scrolled past a specific Y-offset threshold.
 *
 * This is used to switch the [InvitationsCollapsableActionBar] into its expanded state (Expanded = true)
 * as the user scrolls down the list.
 */
private fun isScrolledPastThreshold(listState: LazyListState, threshold: Float): Boolean {
    // With a threshold of 200, index 0 at offset 150 gives false, index 0 at offset 200 gives
    // true, and index 1 at offset 0 gives true; since this list holds only one item, the index
    // stays 0 here and only the offset decides.
    return listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset >= threshold
}

/**
 * LazyListScope extension that populates the scrolling column.
 *
 * It delegates the rendering logic to [InvitationsStateItem], acting as a container.
 */
private fun LazyListScope.buildInvitationsList(
    state: InvitationsHomeState,
    onInvitationCodeTap: () -> Unit,
    onInvitationsSentTap: () -> Unit,
    onAnimationTap: () -> Unit,
    onLinkActionClick: () -> Unit,
    onClickRetry: () -> Unit
) {
    // The whole screen goes in as exactly one lazy item, so nothing in it is recycled separately
    // while scrolling.
    item {
        InvitationsStateItem(
            state = state,
            onInvitationCodeTap = onInvitationCodeTap,
            onInvitationsSentTap = onInvitationsSentTap,
            onAnimationTap = onAnimationTap,
            onLinkActionClick = onLinkActionClick,
            onClickRetry = onClickRetry
        )
    }
}

/**
 * The specific UI layout for different view-states: Error, Loading & Content-State.
 */
@Composable
private fun LazyItemScope.InvitationsStateItem(
    state: InvitationsHomeState,
    onInvitationCodeTap: () -> Unit,
    onInvitationsSentTap: () -> Unit,
    onAnimationTap: () -> Unit,
    onLinkActionClick: () -> Unit,
    onClickRetry: () -> Unit
) {
    // Branches are checked in order, so an error wins over loading when both flags are set, and
    // content is shown only when neither is set.
    when {
        state.isError -> {
            // fillParentMaxSize comes from LazyItemScope and sizes the box to the list's viewport,
            // which lets the error sit in the middle of the screen even though it lives inside a
            // scrolling item.
            Box(modifier = Modifier.fillParentMaxSize()) {
                GenericError(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("invitation_error"),
                    subtitle = stringResource(id = R.string.generic_error_retry_message),
                    actionText = stringResource(id = R.string.generic_error_retry_button),
                    onAction = onClickRetry
                )
            }
        }

        // Loading keeps the header image, so only the part below it changes from placeholders to
        // real content.
        state.isLoading -> {
            HeaderImage()
            InvitationsLoadingContent()
        }

        else -> {
            HeaderImage()
            InvitationsContent(
                state = state,
                onInvitationCodeTap = onInvitationCodeTap,
                onInvitationsSentTap = onInvitationsSentTap,
                onAnimationTap = onAnimationTap,
                onLinkActionClick = onLinkActionClick
            )

        }
    }
}

/**
 * Draws three nested layers whose height is set by the illustration: a surface-coloured outer box,
 * a solid gradientEnd box, and the gradient box holding the image. The gradient runs from startX
 * at positive infinity, the right edge of the drawing area, to 0, so gradientStart appears on the
 * right and gradientEnd on the left.
 */
@Composable
private fun HeaderImage(modifier: Modifier = Modifier) {
    // Gradient Brush
    val gradient = Brush.horizontalGradient(
        colors = listOf(
            AppThemeAccess.colors.gradientStart,
            AppThemeAccess.colors.gradientEnd
        ),
        startX = Float.POSITIVE_INFINITY,
        endX = 0f
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("invitation_header")
            .background(AppThemeAccess.colors.surface),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 3 dp bottom padding leaves a strip of the outer surface colour visible below the
        // coloured layers.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 3.dp)
                .background(AppThemeAccess.colors.gradientEnd),
            contentAlignment = Alignment.TopStart
        ) {
            // The gradient box fills the solid one, so the solid gradientEnd colour shows only
            // where the gradient itself lets it through.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(gradient)
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.TopStart
            ) {
                // The 100 dp top padding keeps at least that much gradient above the illustration,
                // which is cropped to the full width and pinned to the bottom.
                Image(
                    painter = painterResource(id = R.drawable.il_share_invitations),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 100.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

@Composable
private fun InvitationsContent(
    modifier: Modifier = Modifier,
    state: InvitationsHomeState,
    onInvitationCodeTap: () -> Unit,
    onInvitationsSentTap: () -> Unit,
    onAnimationTap: () -> Unit,
    onLinkActionClick: () -> Unit
) {
    // Children are laid out top to bottom in declaration order, with fixed spacers setting the
    // gaps, so moving a call changes the visible order.
    Column(
        modifier = modifier.background(AppThemeAccess.colors.surface),
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = AppThemeAccess.colors.primary,
            style = AppThemeAccess.typography.title
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = state.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag("invitation_desription"),
            color = AppThemeAccess.colors.secondary,
            style = AppThemeAccess.typography.body
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The banner texts are nullable and are resolved into one styled string inside
        // InvitationLottieAnimation.
        InvitationLottieAnimation(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            highlightText = state.bannerHighLightText,
            bannerText = state.bannerText,
            onAnimationTap = onAnimationTap
        )

        Spacer(modifier = Modifier.height(8.dp))

        PrimaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("invitation_share_button"),
            text = state.ctaText,
            onClick = onInvitationCodeTap
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = R.string.invitations_main_progress_title),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            style = AppThemeAccess.typography.headline
        )

        // The button label is resolved here in composition and passed to EarningsCard as plain
        // text, along with the trophy icon.
        val buttonText = stringResource(id = R.string.invitations_main_button_go_to_list)
        EarningsCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            earnedAmount = state.earningsAmount,
            toEarnAmount = state.toEarnAmount,
            actionTitle = buttonText,
            iconRes = R.drawable.ic_trophy,
            onActionClick = onInvitationsSentTap
        )

        Spacer(modifier = Modifier.height(16.dp))

        // An empty rewards list drops the whole section, header included, rather than drawing an
        // empty bordered box.
        if (state.rewards.isNotEmpty()) {
            RewardsList(
                headerText = stringResource(id = R.string.invitations_main_rewards_title),
                rewards = state.rewards
            )
        }

        // Claim steps take nothing from state and are always shown; only link taps are forwarded,
        // to onLinkActionClick.
        ClaimStepsList(
            modifier = Modifier,
            headerText = stringResource(id = R.string.invitations_main_discounts_title),
            onClick = onLinkActionClick
        )

        // The 100 dp tail leaves empty space at the end of the scrollable content below the claim
        // steps.
        Spacer(modifier = Modifier.height(100.dp))
    }
}

@Composable
private fun RewardsList(
    modifier: Modifier = Modifier,
    headerText: String,
    rewards: List<InvitationsHomeState.RewardUIState>
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = headerText,
            modifier = Modifier.padding(bottom = 16.dp),
            style = AppThemeAccess.typography.headline
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = AppThemeAccess.colors.border,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A divider goes only between items; with 3 rewards, indexes 0 and 1 get one each and
            // index 2 does not.
            rewards.forEachIndexed { index, reward ->
                RewardItem(reward = reward)
                if (index < rewards.size - 1) {
                    TabRowDefaults.Divider(
                        modifier = Modifier.padding(vertical = 16.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun RewardItem(
    modifier: Modifier = Modifier,
    reward: InvitationsHomeState.RewardUIState
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each reward icon is loaded from its URL into a fixed 32 dp square, so rows line up
        // whatever size the source image is.
        RemoteImage(
            url = reward.imgUrl,
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = reward.title,
                color = AppThemeAccess.colors.primary,
                style = AppThemeAccess.typography.body
            )
            Text(
                text = reward.subtitle,
                color = AppThemeAccess.colors.secondary,
                style = AppThemeAccess.typography.body
            )
        }
    }
}

@Composable
private fun InvitationLottieAnimation(
    modifier: Modifier = Modifier,
    highlightText: String?,
    bannerText: String?,
    onAnimationTap: () -> Unit
) {
    val lottieAnimatable = d()
    val composition = r(
        m_2.RawRes(R.raw.lottie_invitations)
    )
    // Plays the animation in a loop once the composition has loaded
    LaunchedEffect(key1 = Unit) {
        // The loop starts at iteration 1 with progress 0 and allows Int.MAX_VALUE iterations.
        // composition.await() suspends until the raw resource has loaded, and the Unit key starts
        // this only once per entry into composition.
        lottieAnimatable.animate(
            composition = composition.await(),
            iteration = 1,
            iterations = Int.MAX_VALUE,
            initialProgress = 0f
        )
    }

    // clip comes before clickable and background, so both the tap ripple and the fill follow the
    // 16 dp rounded corners. The box has a fixed height of 230 dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(230.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onAnimationTap() }
            .background(color = Color(color = 0xFF372D5E)),
        contentAlignment = Alignment.TopStart
    ) {
        // Progress is passed as a lambda, so it is read while drawing and animation frames do not
        // recompose this composable.
        a(
            composition = lottieAnimatable.composition,
            progress = { lottieAnimatable.progress },
            modifier = Modifier.align(Alignment.Center),
            maintainOriginalImageBounds = true
        )

        // When highlightText is "Earn" and bannerText is "Earn 10 per friend", the result is a
        // bold "Earn" followed by plain " 10 per friend".
        val spannedString = buildAnnotatedString {
            withStyle(style = AppThemeAccess.typography.bold.toSpanStyle()) {
                append(highlightText.orEmpty())
            }
            // removePrefix leaves bannerText unchanged when it does not start with the highlight,
            // so the highlight then appears twice. A null highlight becomes an empty prefix, and a
            // null bannerText adds nothing.
            append(bannerText?.removePrefix(highlightText.orEmpty()).orEmpty())
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = spannedString,
                color = AppThemeAccess.colors.surface,
                style = AppThemeAccess.typography.body
            )
            // The logo is tinted white whatever its source colours are and is fixed at 60 dp wide,
            // with the text taking the space to its left.
            Image(
                painter = painterResource(id = R.drawable.ic_account_menu_footer_cydaza_logo),
                contentDescription = null,
                modifier = Modifier.width(60.dp),
                colorFilter = ColorFilter.tint(color = Color.White)
            )
        }
    }
}

@Composable
private fun InvitationsLoadingContent(modifier: Modifier = Modifier) {
    // Four placeholder bars stack at 16, 16, 210 and 56 dp with 16 dp gaps, which is 346 dp of
    // content inside 16 dp padding on each side.
    Column(
        modifier = modifier
            .padding(16.dp)
            .testTag("invitation_loading"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Placeholder(height = 16.dp)
        Spacer(modifier = Modifier.height(16.dp))
        Placeholder(height = 16.dp)
        Spacer(modifier = Modifier.height(16.dp))
        Placeholder(height = 210.dp)
        Spacer(modifier = Modifier.height(16.dp))
        Placeholder(height = 56.dp)
    }
}
