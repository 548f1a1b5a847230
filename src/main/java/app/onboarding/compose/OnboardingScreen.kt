/*
 * Renders an onboarding screen from a RalroLorState: a scrolling list of steps under a collapsing
 * header, with a terms-and-button box pinned below it. OnboardingScreen breaks the state into
 * plain values, filling in defaults when the onboarding data is null, and passes the callbacks
 * down unchanged. OnboardingStepsListWithHeader measures its header at layout time and feeds that
 * height back to LazyColumnWithScrollableHeader as the expanded height. The collapsed height comes
 * from TopBarHeight. TermsBox builds an annotated terms string and routes taps on its tagged spans
 * to the terms callback, above a primary button that reports the loading state.
 */
package app.onboarding.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.collections.immutable.StableList
import kotlinx.collections.immutable.toImmutableList as toStableList
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingBottomPadding
import app.onboarding2.createAnnotatedString

import com.cydaza.rider.R

import components.layout.LazyColumnWithScrollableHeader

import image.RemoteImage

import pelmevio.RalroLorItemUI
import pelmevio.RalroLorState
import pelmevio.TosFieldUI

import theme.AppTheme

/**
 * Serves as the collapsed header height, converted to pixels, and as the gap left above the title
 * when there is no header image.
 */
internal val TopBarHeight = 56.dp

/**
 * Fixed height of the header image, which is cropped to fill this box at full width.
 */
internal val HeaderImageHeight = 208.dp

@Composable
fun OnboardingScreen(
        modifier: Modifier = Modifier,
        state: RalroLorState,
        onBackClicked: () -> Unit,
        onTosClicked: (String) -> Unit,
        onButtonClicked: () -> Unit) {
    // The list takes weight 1F, so it gets whatever height remains after the terms box has taken
    // its natural height, keeping the box pinned at the bottom.
    Column(
            modifier = modifier.testTag("os_root").fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        // When state.onboarding is null, this shows no header image, an empty title and an empty
        // item list. The items pass through the imported toImmutableList alias before they reach
        // the list.
        OnboardingStepsListWithHeader(
                modifier = Modifier.weight(1F).fillMaxWidth(),
                headerImage = state.onboarding?.headerImage,
                title = state.onboarding?.title,
                onboardingItems = (state.onboarding?.items.orEmpty()).toStableList(),
                onBackClicked = onBackClicked)
        // The button label falls back to the string resource only when the onboarding data or its
        // buttonText is null.
        TermsBox(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                tosField = state.onboarding?.tosField,
                onClickTerms = onTosClicked,
                buttonText =
                        state.onboarding?.buttonText
                                ?: stringResource(R.string.mobility_onboarding_ok_button),
                isLoading = state.isLoading,
                onClickButton = onButtonClicked)
    }
}

@Composable
fun OnboardingStepsListWithHeader(
        modifier: Modifier = Modifier,
        headerImage: String?,
        title: String?,
        onboardingItems: StableList<RalroLorItemUI>,
        onBackClicked: () -> Unit = {}) {
    // Measured height of the header, updated whenever the header is laid out
    var headerHeight by remember { mutableStateOf(0) }
    // The collapsing header takes heights as Float pixels, so 56dp becomes 112f at a density of
    // 2.0.
    val topBarHeightInPixels = with(LocalDensity.current) { TopBarHeight.toPx() }
    // Keyed on onboardingItems, so the same item-building lambda is reused across recompositions
    // until a different list instance arrives.
    val buildContent =
            remember(onboardingItems) {
                { lazyListScope: LazyListScope ->
                    lazyListScope.items(items = onboardingItems) { step ->
                        OnboardingItem(
                                modifier = Modifier.testTag("os_step_list_item"),
                                image = step.image,
                                title = step.title,
                                description = step.description)
                    }
                }
            }

    // On the first composition expandedHeight is 0f, because headerHeight starts at 0. Once
    // onSizeChanged reports the header's measured height, the state change recomposes this call
    // with the real value.
    LazyColumnWithScrollableHeader(
            modifier = modifier,
            header = {
                Column(
                        modifier = Modifier.onSizeChanged { size -> headerHeight = size.height },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                    // Reserves the top safe-drawing inset and paints it with the theme background,
                    // so the image or title starts below the system bar area.
                    Spacer(
                            modifier =
                                    Modifier.fillMaxWidth()
                                            .windowInsetsTopHeight(WindowInsets.safeDrawing)
                                            .background(
                                                    color =
                                                            AppTheme.colors.background))
                    if (headerImage != null) {
                        RemoteImage(
                                url = headerImage,
                                contentDescription = null,
                                modifier =
                                        Modifier.testTag("os_header_image")
                                                .fillMaxWidth()
                                                .height(HeaderImageHeight),
                                contentScale = ContentScale.Crop)
                    } else {
                        // With no image, this gap of TopBarHeight keeps the title from sitting
                        // under the navigation icon.
                        Spacer(Modifier.height(TopBarHeight))
                    }
                    // A null title renders as empty text, but its padding still adds to the
                    // measured header height.
                    Text(
                            text = title.orEmpty(),
                            modifier = Modifier.testTag("os_title").fillMaxWidth().padding(16.dp),
                            color = AppTheme.colors.primaryText,
                            style = AppTheme.typography.headline)
                }
            },
            title = title.orEmpty(),
            collapsedHeight = topBarHeightInPixels,
            expandedHeight = headerHeight.toFloat(),
            navigationIcon = {
                IconButton(
                        onClick = onBackClicked,
                        modifier =
                                Modifier.padding(horizontal = 12.dp)
                                        .clip(shape = CircleShape)
                                        .background(AppTheme.colors.background)
                                        .size(40.dp)) {
                            Icon(imageVector = Icons.Rounded.Close, contentDescription = "")
                        }
            },
            applySafeDrawing = true,
            content = buildContent)
}

/**
 * One step row: a 32dp remote icon on the left and a text column 16dp to its right, aligned to the
 * top.
 */
@Composable
internal fun OnboardingItem(
        modifier: Modifier = Modifier,
        image: String,
        title: String,
        description: String?) {
    Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top) {
        RemoteImage(url = image, contentDescription = null, modifier = Modifier.size(32.dp))
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {
            Text(
                    text = title,
                    modifier = Modifier.testTag("osi_title"),
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.body)
            // The description line is left out when it is null, empty or whitespace only, such as
            // "  ".
            if (!description.isNullOrBlank()) {
                Text(
                        text = description,
                        modifier = Modifier.testTag("osi_description"),
                        color = AppTheme.colors.secondaryText,
                        style = AppTheme.typography.body)
            }
        }
    }
}

@Composable
fun TermsBox(
        modifier: Modifier = Modifier,
        tosField: TosFieldUI?,
        onClickTerms: (String) -> Unit,
        buttonText: String,
        isLoading: Boolean,
        onClickButton: () -> Unit) {
    // Bottom safe-drawing padding keeps the terms text and the button above the bottom system
    // inset.
    Column(
            modifier = modifier.testTag("os_terms_box").safeDrawingBottomPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        // The terms text and the 16dp gap after it appear only when tosField is non-null.
        // Otherwise the box holds just the button.
        if (tosField != null) {
            val tag = "Tos_link_annotation_tag"
            // Links are marked with this tag. The click handler below looks them up by the same
            // literal text, so the two strings must stay equal or taps will find nothing.
            val annotatedString =
                    tosField.createAnnotatedString(
                            linkColor = AppTheme.colors.linkText,
                            linkTag = tag)
            // The style starts from the terms typography recoloured to secondary text, then the
            // plus merges in centre alignment.
            ClickableText(
                    text = annotatedString,
                    modifier = Modifier.testTag("os_terms_and_conditions").fillMaxWidth(),
                    style =
                            AppTheme.typography.terms.copy(
                                    color = AppTheme.colors.secondaryText) +
                                    TextStyle(textAlign = TextAlign.Center),
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                                        tag = "Tos_link_annotation_tag",
                                        start = offset,
                                        end = offset)
                                .firstOrNull()
                                ?.let { annotation -> onClickTerms(annotation.item) }
                    })
            Spacer(Modifier.height(16.dp))
        }
        // The button is always shown, whether or not there is a terms field. The loading flag is
        // passed straight through to it.
        PrimaryButton(
                modifier = Modifier.testTag("os_got_it_button"),
                loading = isLoading,
                text = buttonText,
                onClick = onClickButton)
    }
}
