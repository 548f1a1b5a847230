/*
 * Builds fixed Compose content for the safety screen: top-bar icons, a 16dp spacer for lazy lists,
 * and sample screens and list items filled with hand-built data. Each sample takes the id and
 * style from a SyviDexItem domain object through `with` and pairs them with string and drawable
 * resources or literal texts. The results go into SyviDexUiItem entries that are either shown
 * alone or gathered into a SyviDexState for SyviDexScreen. Every callback is an empty lambda, so
 * clicks in this content have no effect.
 */
package renveno.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import com.cydaza.rider.R
import safety4.SyviDexItem
import safety4.SyviDexItemStyle
import syvidex.SyviDexState
import syvidex.SyviDexItem as SyviDexUiItem
import theme4.AppTheme

// Composable lambdas shared by the safety home screen and its previews.
object SyviDexScreenSingletons {

    /**
     * The back icon uses the primary icon tint and keeps Icon's default sizing, while the help
     * icon below is forced to 24dp.
     */
    val backIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = AppTheme.colors.iconPrimary)
    }

    /**
     * The help icon takes its accessibility text from the help title string and uses the secondary
     * tint, so it appears less prominent than the back icon.
     */
    val helpIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_info_16),
            contentDescription = stringResource(id = R.string.help_title),
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconSecondary)
    }

    /**
     * Because the lambda's receiver is LazyItemScope, it can be passed straight in as a lazy list
     * item's content to add a 16dp vertical gap.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Renders the whole screen with three ready items and no loading state.
     */
    val safetySettingsLambda: @Composable () -> Unit = @Composable {
        val securitySettingsItem =
            with(SyviDexItem.Settings) {
                SyviDexUiItem.Item(
                    itemId = id,
                    titleResId = R.string.safety_section_screen_item_security_title,
                    subtitleResId = R.string.safety_section_screen_item_security_subtitle,
                    icon = R.drawable.ic_safety_item_safety_settings,
                    syviDexItemStyle = style)
            }

        val quariZoItem =
            with(SyviDexItem.Tools) {
                SyviDexUiItem.Item(
                    itemId = id,
                    titleResId = R.string.safety_section_screen_item_journey_title,
                    subtitleResId = R.string.safety_section_screen_item_journey_subtitle,
                    icon = R.drawable.ic_safety_item_safety_tools,
                    syviDexItemStyle = style)
            }

        // This reuses ToolsItem's id, so it has the same id as quariZoItem. It overrides the
        // style with HIGHLIGHT_ITEM and sets literal texts and an icon URL in place of resource
        // ids.
        val highlightItem =
            with(SyviDexItem.Tools) {
                SyviDexUiItem.Item(
                    itemId = id,
                    title = "Saber más",
                    subtitle = "Visita nuestra web de seguridad.",
                    iconUrl = "iconUrl",
                    syviDexItemStyle = SyviDexItemStyle.HIGHLIGHT_ITEM)
            }

        // The list holds the settings item, then the tools item, then the highlight item.
        val state =
            SyviDexState(
                safetyItems =
                    persistentListOf(
                        securitySettingsItem,
                        quariZoItem,
                        highlightItem))

        SyviDexScreen(
            viewState = state,
            onItemClick = {},
            onBackClick = {},
            onInfoClick = {})
    }

    /**
     * Three Loading entries and no real items, so the screen shows only placeholders.
     */
    val loadingListLambda: @Composable () -> Unit = @Composable {
        val state =
            SyviDexState(
                safetyItems =
                persistentListOf(
                    SyviDexUiItem.Loading,
                    SyviDexUiItem.Loading,
                    SyviDexUiItem.Loading))

        SyviDexScreen(
            viewState = state,
            onItemClick = {},
            onBackClick = {},
            onInfoClick = {})
    }

    /**
     * Draws one plain list item outside the screen, using the Settings id and style with the
     * trusted-contact texts and icon.
     */
    val miraTorLambda: @Composable () -> Unit = @Composable {
        with(SyviDexItem.Settings) {
            SyviDexListItem(
                item =
                    SyviDexUiItem.Item(
                        itemId = id,
                        titleResId = R.string.safety_kit_screen_item_trusted_contact_title,
                        subtitleResId = R.string.safety_kit_screen_item_trusted_contact_subtitle,
                        icon = R.drawable.ic_safety_item_trusted_contact,
                        syviDexItemStyle = style),
                onClick = {})
        }
    }

    /**
     * Builds the same item data as miraTorLambda but draws it with SyviDexHighlightItem, so the
     * two styles can be compared side by side.
     */
    val miraTorPreviewLambda: @Composable () -> Unit = @Composable {
        with(SyviDexItem.Settings) {
            val item =
                SyviDexUiItem.Item(
                    itemId = id,
                    titleResId = R.string.safety_kit_screen_item_trusted_contact_title,
                    subtitleResId = R.string.safety_kit_screen_item_trusted_contact_subtitle,
                    icon = R.drawable.ic_safety_item_trusted_contact,
                    syviDexItemStyle = style)

            SyviDexHighlightItem(item = item, onClick = {})
        }
    }
}
