/*
 * Renders a safety settings screen in Jetpack Compose. SafetySettingsScreen shows either an error
 * view or the content, depending on viewState.showError. The content stacks a toolbar with a back
 * button above a lazy list. populateList fills that list with a header, one entry per section in
 * viewState.settings.items, and a bottom spacer, in that order. Each section entry is either a
 * loading placeholder or a clickable row whose trailing widgets depend on the section's pending
 * and clickEnabled flags. The callbacks flow down unchanged from the entry point.
 */
package app.renveno.settings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.safety.loading.SafetyScreenLoadingItem
import app.toolbar.Toolbar
import com.cydaza.rider.R
import safety.SafetySectionState
import safety.SafetySectionType
import safety.SafetySettingsState
import theme3.CydazaThemeAccess

@Composable
internal fun SafetySettingsScreen(
    modifier: Modifier = Modifier,
    viewState: SafetySettingsState,
    onItemClick: (SafetySectionState) -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // When showError is true, only the error view is composed and the list is skipped entirely.
    // onItemClick is not handed to the error view, so section clicks cannot fire from it.
    if (viewState.showError) {
        SafetySettingsErrorView(modifier, onBackClick, onRetryClick)
        return
    }

    SafetySettingsContent(modifier, viewState, onItemClick, onBackClick)
}

@Composable
private fun SafetySettingsContent(
    modifier: Modifier = Modifier,
    viewState: SafetySettingsState,
    onItemClick: (SafetySectionState) -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier
            .testTag("safety_settings_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is null and elevation is zero, so the toolbar here carries only the back
        // navigation icon.
        Toolbar(
            title = null,
            style = CydazaThemeAccess.typography.toolbarTitle,
            elevation = 0.dp,
            navigationIcon = { BackButton(onBackClick) }
        )

        LazyColumn(
            modifier = Modifier.testTag("safety_settings_list"),
        ) {
            // The LazyListScope receiver is passed explicitly as this, which lets populateList be
            // a plain function rather than an extension.
            populateList(viewState, onItemClick, this)
        }
    }
}

/**
 * Items are added with scope.item and no keys, so each entry is identified by its position. For
 * example, three sections give five entries: the header at index 0, the sections at 1 to 3, and
 * the spacer at 4.
 */
private fun populateList(
    viewState: SafetySettingsState,
    onItemClick: (SafetySectionState) -> Unit, scope: LazyListScope
) {
    scope.item { HeaderItem(viewState) }
    viewState
        .settings
        .items
        .forEach { item ->
            scope.item { SettingsItem(item, onItemClick) }
        }
    // The trailing 32dp spacer leaves room below the last row when the list is scrolled to the
    // end.
    scope.item { Spacer(modifier = Modifier.height(32.dp)) }
}

@Composable
private fun BackButton(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        modifier = Modifier.testTag("safety_settings_back_button")
    ) {
        // The icon is tinted black whatever the theme, and its description comes from a string
        // resource so screen readers can announce the button.
        Icon(
            painter = painterResource(R.drawable.abc_ic_ab_back_material),
            contentDescription = stringResource(R.string.navigate_back_click_action),
            tint = Color.Black
        )
    }
}

/**
 * The header and its 24dp gap form one lazy item, so they scroll together as a single entry.
 */
@Composable
private fun LazyItemScope.HeaderItem(viewState: SafetySettingsState) {
    Header(
        imageRes = viewState.settings.headerImage
    )
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LazyItemScope.SettingsItem(
    item: SafetySectionState,
    onItemClick: (SafetySectionState) -> Unit
) {
    // A section whose id equals SafetySectionType.LOADING.id is treated as a placeholder. It gets
    // the loading item, with no click handler, instead of a row.
    if (item.id == SafetySectionType.LOADING.id) {
        SafetyScreenLoadingItem()
    } else {
        SafetySettingsScreenListItem(
            section = item,
            onClick = { onItemClick(item) }
        )
    }
}

@Composable
private fun Header(modifier: Modifier = Modifier, @DrawableRes imageRes: Int) {
    Column(
        modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The height is applied before the padding, so the image is drawn in a 160dp box minus
        // 14dp on each side, which is at most 132dp tall. Fit scales it down inside that area
        // without cropping.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .padding(14.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.safety_section_profile_title),
            color = CydazaThemeAccess.colors.textPrimary,
            style = CydazaThemeAccess.typography.heading
        )
        Text(
            text = stringResource(R.string.safety_section_profile_subtitle),
            color = CydazaThemeAccess.colors.textPrimary,
            style = CydazaThemeAccess.typography.body
        )

    }
}

@Composable
private fun SafetySettingsScreenListItem(
    modifier: Modifier = Modifier,
    section: SafetySectionState,
    onClick: () -> Unit
) {
    // An explicit title takes priority over titleResId. Here it is used only for the accessibility
    // description, and the same fallback is repeated for the visible title below.
    val content = section.title ?: stringResource(section.titleResId)
    // The source is remembered so it survives recomposition and the ripple keeps its pressed
    // state.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .clickable(
                indication = if (section.clickEnabled) ripple(
                    bounded = true,
                    color = CydazaThemeAccess.colors.divider
                ) else null,
                interactionSource = interactionSource,
                onClick = onClick
            )
            .semantics {
                // The whole row is announced by its title. The icons have null descriptions, so
                // they add nothing to the spoken text.
                contentDescription = content
            }
            .testTag("safety_settings_list_item"),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(section.icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Fit
            )
            // weight(1f) gives the text column all the width left over, which keeps the trailing
            // check, action text and indicator at the row's end.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = section.title ?: stringResource(section.titleResId),
                    color = CydazaThemeAccess.colors.textPrimary,
                    style = CydazaThemeAccess.typography.body
                )
                Text(
                    text = section.subtitle ?: stringResource(section.subtitleResId),
                    color = CydazaThemeAccess.colors.textSecondary,
                    style = CydazaThemeAccess.typography.bodySmall
                )
            }
            // A section that is not pending shows a check icon followed by a 16dp gap. A pending
            // section shows the add-action text in the accent color instead.
            if (!section.pending) {
                Image(
                    painter = painterResource(R.drawable.ic_safety_settings_check),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
            } else {
                Text(
                    text = stringResource(R.string.safety_section_profile_add_action),
                    color = CydazaThemeAccess.colors.accent,
                    style = CydazaThemeAccess.typography.body
                )
            }
            // Possible trailing results: clickable and not pending adds a chevron indicator;
            // clickable and pending adds nothing after the add text; not clickable adds a 16dp
            // spacer whatever the pending state.
            if (section.clickEnabled) {
                if (!section.pending) {
                    Image(
                        painter = painterResource(R.drawable.ic_safety_item_indicator),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
            } else {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
        // The divider is aligned to the bottom of the Box, so it overlaps the row's bottom padding
        // rather than adding height. It is inset 16dp on both sides.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp),
            color = CydazaThemeAccess.colors.divider
        )
    }
}
