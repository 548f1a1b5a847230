/*
 * Renders a settings screen of switch rows inside a collapsing toolbar, with a skeleton loading
 * state, an optional alert dialog and a footer sentence containing a tappable link.
 * AccessibilityScreen is the entry point: it shows the dialog when state.openWIPDialog is set,
 * then Content, which takes the leftover height, and Footer below it. Content hands off to
 * ContentItems, which draws either two placeholder rows or a lazy list of AccessibilityOption
 * rows. Rows report toggles upward as a modified copy of their option and keep no state of their
 * own, so the caller must supply updated state for a switch to change.
 */
package accessibility4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.toolbar.CollapsingToolbarContainer
import app.toolbar.SubtitleStyle
import com.cydaza.rider.R
import theme3.AppTheme
import ui.placeholder.Placeholder
import androidx.compose.material.Switch

/**
 * Skeleton row that copies AccessibilityOption's padding and layout: two line-shaped placeholders
 * stand in for title and subtitle, and a trailing 52x32 block sits where the switch would be, so
 * the screen keeps its shape when real rows replace it.
 */
@Composable
internal fun LoadingItem(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column whatever width remains after the spacer and trailing block,
        // which keeps the block pinned to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Placeholder(width = 128.dp, height = 18.dp)
            Spacer(modifier = Modifier.height(4.dp))
            Placeholder(width = 160.dp, height = 16.dp)
        }
        Spacer(modifier = Modifier.width(16.dp))
        Placeholder(
            width = 52.dp,
            height = 32.dp,
        )
    }
}

/**
 * Has no visibility state of its own: both dismissal and the single confirm button only call back
 * to the caller, so the dialog stays up until the caller stops composing it. The button label and
 * body text come from lambdas held on AccessibilityComposables.
 */
@Composable
internal fun WIPAlertDialog(
    onDismissWIPClick: () -> Unit,
    onConfirmWIPClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissWIPClick,
        confirmButton = {
            TextButton(
                onClick = onConfirmWIPClick,
                content = AccessibilityComposables.wipOkButtonLambda,
            )
        },
        text = AccessibilityComposables.wipAlertSubtitleLambda
    )
}

@Composable
private fun AccessibilityOption(
    modifier: Modifier = Modifier,
    option: AccessibilityOptionUI,
    onOptionChecked: (AccessibilityOptionUI) -> Unit,
) {
    Row(
        modifier = modifier
            .testTag(tag = "accessibility_option_item")
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighting the text column lets a long title or subtitle be cut with an ellipsis on one
        // line instead of pushing the switch out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = option.title,
                color = AppTheme.colors.primaryTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.primaryTextStyle(),
            )
            Text(
                text = option.subtitle,
                color = AppTheme.colors.secondaryTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.secondaryTextStyle(),
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The switch is controlled: it shows option.enabled and, on toggle, sends a copy of the
        // option carrying the new value. Nothing here stores that value, so unless the caller
        // updates state, the switch returns to its old position.
        Switch(
            modifier = Modifier,
            checked = option.enabled,
            onCheckedChange = { checked ->
                onOptionChecked(option.copy(enabled = checked))
            },
        )
    }
}

@Composable
internal fun AccessibilityScreen(
    modifier: Modifier = Modifier,
    state: AccessibilityState,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
    onOptionClick: (AccessibilityOptionUI) -> Unit,
    onDismissWIPClick: () -> Unit,
    onConfirmWIPClick: () -> Unit,
) {
    CollapsingToolbarContainer(
        modifier = modifier.fillMaxSize(),
        title = stringResource(
            id = R.string.menu_account_accessibility_title,
        ),
        subtitle = stringResource(
            id = R.string.menu_account_accessibility_subtitle,
        ),
        subtitleStyle = SubtitleStyle(
            style = AppTheme.typography.primaryTextStyle(),
            color = AppTheme.colors.secondaryTextColor(),
        ),
        onBack = onBackClick,
        verticalArrangement = Arrangement.spacedBy(space = 16.dp)
    ) {
        // Composed conditionally inside the container content, but AlertDialog opens in its own
        // window, so where it sits in this column does not affect the layout.
        if (state.openWIPDialog) WIPAlertDialog(
            onDismissWIPClick = onDismissWIPClick,
            onConfirmWIPClick = onConfirmWIPClick,
        )
        Content(
            state = state,
            onOptionClick = onOptionClick,
        )
        Footer(onLinkClick = onHelpClick)
    }
}

/**
 * The ColumnScope receiver is what allows weight(1f). That weight gives the option area all height
 * left after Footer, which keeps the footer at the bottom.
 */
@Composable
private fun ColumnScope.Content(
    modifier: Modifier = Modifier,
    state: AccessibilityState,
    onOptionClick: (AccessibilityOptionUI) -> Unit,
) {
    Column(
        modifier = modifier
            .testTag(tag = "accessibility_screen")
            .weight(1f)
            .fillMaxSize(),
    ) {
        ContentItems(
            state = state,
            onOptionClick = onOptionClick,
        )
    }
}

@Composable
private fun ContentItems(
    modifier: Modifier = Modifier,
    state: AccessibilityState,
    onOptionClick: (AccessibilityOptionUI) -> Unit,
) {
    // While loading, exactly two placeholder rows are shown whatever the option count. Once
    // loading ends, an empty option list gives an empty LazyColumn with no message.
    if (state.isLoading) {
        LoadingItem()
        LoadingItem()
    } else {
        LazyColumn(
            modifier = modifier,
        ) {
            // No key is given, so list items are identified by their position.
            items(items = state.accessibilityOptions) { option ->
                AccessibilityOption(
                    option = option,
                    onOptionChecked = onOptionClick,
                )
            }
        }
    }
}

@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    onLinkClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(color = AppTheme.colors.backgroundColor()),
    ) {
        val link = stringResource(R.string.accessibility_declaration_link)
        // The link text is passed as the format argument, so it appears inside the declaration.
        // For example, with text "Read our declaration here." and link "declaration", the split
        // gives "Read our " and " here.", using the first occurrence.
        val text = stringResource(R.string.menu_account_screen_accessibility_declaration, link)
        // Split the declaration around the link so only the link part is clickable.
        val substringBeforeLink = text.substringBefore(link)
        val substringAfterLink = text.substringAfter(link)
        // Link spans use the link color with no underline, setting them apart from the
        // secondary-colored text around them.
        val styles = TextLinkStyles(
            style = SpanStyle(
                color = AppTheme.colors.linkColor(),
                textDecoration = TextDecoration.None
            )
        )

        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(color = AppTheme.colors.secondaryTextColor()),
            ) {
                append(substringBeforeLink)
            }
            // Because a linkInteractionListener is supplied, tapping the link runs onLinkClick
            // instead of the default URL handling.
            withLink(
                LinkAnnotation.Url(
                    url = "",
                    styles = styles,
                    linkInteractionListener = {
                        onLinkClick()
                    }
                )
            ) {
                append(link)
            }
            withStyle(
                style = SpanStyle(color = AppTheme.colors.secondaryTextColor()),
            ) {
                append(substringAfterLink)
            }
        }
        // The color passed here is only the default. The spans built above override it for each
        // part of the sentence.
        Text(
            text = annotatedString,
            modifier = Modifier.testTag(tag = "accessibility_declaration_link"),
            color = AppTheme.colors.secondaryTextColor(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.secondaryTextStyle(),
        )
    }
}
