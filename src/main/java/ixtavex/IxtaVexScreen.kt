/*
 * Builds a sign-in welcome screen that offers Google, phone and email entry points and an optional
 * back arrow. The root composable reads every flag from the state and hands each tap back to the
 * caller, so the composables here hold no state of their own. A header sits at the top and takes
 * all the height the buttons leave. It is either a promotional variant, picked by showBigCandy
 * with a background sized to the screen, or a standard variant with a gradient. The same
 * long-press callback is passed to either header, and it fires only when canAccessAdmin is true.
 */
package ixtavex

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.buttons.GoogleButton
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import app.design.modifiers.safeDrawingTopPadding
import com.cydaza.rider.R
import theme3.ThemeAccess

/**
 * Stateless entry point: each callback is forwarded unchanged to the child that raises it, and
 * state.loading reaches every button through ButtonsBlock.
 */
@Composable
fun IxtaVexScreen(
    state: IxtaVexState,
    onLoginWithPhoneTap: () -> Unit,
    onLoginWithEmailTap: () -> Unit,
    onLoginWithGoogleTap: () -> Unit,
    onHeaderLongTap: () -> Unit,
    onBackTap: () -> Unit
) {
    // A Box is used so the back button can be drawn over the header instead of taking a row in the
    // column layout.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeAccess.colors.background()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both headers use weight(1f), so whichever is shown fills the vertical space left
            // after the padded button column below it has been measured.
            if (state.showBigCandy) {
                BigCandyHeader(
                    onClick = onHeaderLongTap,
                    enabled = state.canAccessAdmin
                )
            } else {
                StandardHeader(
                    onClick = onHeaderLongTap,
                    enabled = state.canAccessAdmin
                )
            }

            // This column has no weight, so it keeps its natural height and the header above
            // absorbs the rest of the screen.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The promotional header draws its own title and disclaimer, so the standard title
                // only appears alongside the standard header.
                if (!state.showBigCandy) {
                    TitleBlock()
                    Spacer(modifier = Modifier.height(24.dp))
                }

                ButtonsBlock(
                    state = state,
                    onLoginWithGoogleTap = onLoginWithGoogleTap,
                    onLoginWithPhoneTap = onLoginWithPhoneTap,
                    onLoginWithEmailTap = onLoginWithEmailTap
                )
            }
        }
        
        // The back button is drawn last inside the Box, which puts it on top of the header image.
        if (state.canNavigateBack) {
            BackButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .safeDrawingTopPadding(),
                onBackTap = onBackTap
            )
        }
    }
}

/**
 * Takes BoxScope so it can align itself to the top-start corner of the enclosing Box.
 */
@Composable
private fun BoxScope.BackButton(
    modifier: Modifier = Modifier,
    onBackTap: () -> Unit
) {
    // The background is clipped to a circle, so the arrow sits on a round patch of the theme
    // background over the header art.
    IconButton(
        modifier = modifier
            .align(Alignment.TopStart)
            .padding(16.dp)
            .size(48.dp)
            .clip(CircleShape)
            .background(ThemeAccess.colors.background()),
        onClick = onBackTap,
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = null
            )
        }
    )
}

/**
 * Takes ColumnScope because AnimatedVisibility inside a column animates the Google button's height
 * as it enters or leaves.
 */
@Composable
private fun ColumnScope.ButtonsBlock(
    state: IxtaVexState,
    onLoginWithGoogleTap: () -> Unit,
    onLoginWithPhoneTap: () -> Unit,
    onLoginWithEmailTap: () -> Unit,
) {
    // When Google sign-in becomes unavailable the button animates out and the phone and email
    // buttons move up.
    AnimatedVisibility(visible = state.googleSigninAvailable) {
        GoogleButton(
            text = stringResource(id = R.string.social_login_google_action),
            onClick = onLoginWithGoogleTap,
            loading = state.loading
        )
    }

    // This spacer stays even while the Google button is hidden, so the phone button always keeps a
    // 16dp gap above it.
    Spacer(modifier = Modifier.height(16.dp))

    // With Google available the phone button gets a phone-specific label, and without Google it
    // gets a general start label, because it is then the main action.
    val phoneButtonString = if (state.googleSigninAvailable) {
        stringResource(id = R.string.social_login_phone_action)
    } else {
        stringResource(id = R.string.signup_introduction_go_button)
    }

    // While loading, this button and the Google button get loading = true, and the email link
    // below is disabled instead.
    PrimaryButton(
        modifier = Modifier.testTag("auth_welcome_start_button"),
        text = phoneButtonString,
        onClick = onLoginWithPhoneTap,
        loading = state.loading
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The bottom safe-drawing inset is applied only to this last element, so the whole stack
    // clears the navigation bar without adding padding between the buttons.
    TertiaryButton(
        modifier = Modifier
            .testTag("auth_welcome_email_link")
            .windowInsetsPadding(
                WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
            ),
        text = stringResource(id = R.string.signup_introduction_acces_with_email),
        onClick = onLoginWithEmailTap,
        enabled = !state.loading
    )
}

/**
 * Standard header: a two-part background with a gradient above and the theme colour below, plus a
 * full-size image laid on top.
 */
@Composable
private fun ColumnScope.StandardHeader(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // onClick is an empty lambda, so only a long press triggers the callback, and indication =
    // null shows no ripple. With enabled false, neither gesture responds.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.dp)
            .weight(1f)
            .combinedClickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null,
                enabled = enabled,
                onClick = {},
                onLongClick = onClick,
            )
    ) {
        // The two weighted boxes split the header height evenly, gradient on top and theme
        // background below, so the image's lower edge blends into the page colour.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0xFF34BFFA),
                                Color(0xFF79CFFB)
                            )
                        )
                    )
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(ThemeAccess.colors.background())
            )
        }

        // FillWidth scales the art to the header width and BottomCenter anchors it to the bottom
        // edge. On a short header the top of the image is cut off, not the bottom.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .testTag("auth_welcome_header_image"),
            painter = painterResource(id = R.drawable.bg_welcome_header_new_image),
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.BottomCenter,
            contentDescription = null
        )
    }
}

/**
 * Promotional header: a solid colour with background art chosen by screen height, centred
 * incentive text, and a rounded strip that joins the header to the content below.
 */
@Composable
private fun ColumnScope.BigCandyHeader(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Read during composition through LocalContext, so the choice follows the display metrics at
    // the time of that composition.
    val backgroundRes = getBigCandyBackgroundRes()
    // Same gesture rules as the standard header: long press only, no ripple, and nothing when
    // enabled is false.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.dp)
            .weight(1f)
            .background(Color(0xFF8457EF))
            .combinedClickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null,
                enabled = enabled,
                onLongClick = onClick,
                onClick = { },
            )
    ) {
        // Drawn before the Column so the icon and texts are painted over the background art.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .testTag("auth_welcome_header_image"),
            painter = painterResource(id = backgroundRes),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillWidth,
            contentDescription = null
        )

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The weighted info column takes all the header height above the 16dp strip and
            // centres the icon and texts inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTag("auth_welcome_big_candy_info"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bigcandy_icon),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.welcome_signup_incentive_title),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = ThemeAccess.typography.title()
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(id = R.string.welcome_signup_incentive_disclaimer),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = ThemeAccess.typography.body()
                )
            }

            // A 16dp strip in the page colour with rounded top corners, which makes the coloured
            // header look as if it curves into the content area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        )
                    )
                    .background(ThemeAccess.colors.background())
            )
        }


    }
}

/**
 * Extends ColumnScope only so it can be called inside the parent column. The two texts stack with
 * no spacer between them.
 */
@Composable
private fun ColumnScope.TitleBlock() {
    Text(
        modifier = Modifier.testTag("auth_welcome_title"),
        text = stringResource(id = R.string.signup_introduction_title),
        color = ThemeAccess.colors.textPrimary(),
        fontSize = 29.sp,
        style = ThemeAccess.typography.displayTitle()
    )

    Text(
        text = stringResource(id = R.string.signup_introduction_with_safety_subtitle),
        color = ThemeAccess.colors.textSecondary(),
        style = ThemeAccess.typography.body()
    )
}

@Composable
@DrawableRes
private fun getBigCandyBackgroundRes(): Int {
    // heightPixels is the height of the display metrics in pixels. Dividing it by density gives
    // dp, and toInt() truncates any fraction.
    val displayMetrics = LocalContext.current.resources.displayMetrics

    val screenHResolution = displayMetrics.heightPixels
    val screenDensity = displayMetrics.density

    // Screen height in density-independent pixels
    val logicalScreenHeight = (screenHResolution / screenDensity).toInt()
    // Taller screens get the long background
    val showLongScreen = logicalScreenHeight > 667

    // For example, 2400 px at density 3.0 gives 800 dp, which is above 667 and selects the long
    // art. A height of exactly 667 dp still selects the short art.
    return if (showLongScreen) {
        R.drawable.il_cydaza_auth_welcome_bigcandy_long_screen
    } else {
        R.drawable.il_cydaza_auth_welcome_bigcandy_short_screen
    }
}
