/*
 * Renders a preference picker panel from a PreferencesState: a title, a divider, a lazy list of
 * options, optional info text and a save button. PreferencesSelectorView hands state.cells to
 * ListOptions, which builds one keyed item per option through addOptionItems, and each item is
 * drawn by PreferenceOptionDataView. A tap on a row passes that option to onOptionSelect. No
 * selection is kept here, so the check icon changes only when the caller supplies a new state with
 * updated isOptionSelected flags.
 */
package preferences.optionpicker.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.PersistentList
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingBottomPadding
import app.preferences.picker.PreferenceOptionUI
import app.preferences.state.PreferencesState
import com.cydaza.rider.R
import divider.RiderDivider
import theme3.AppTheme

@Composable
private fun ListOptions(
    options: PersistentList<PreferenceOptionUI>,
    onSelect: (PreferenceOptionUI) -> Unit,
) {
    LazyColumn(Modifier.fillMaxWidth()) {
        addOptionItems(options, onSelect)
    }
}

private fun LazyListScope.addOptionItems(
    options: PersistentList<PreferenceOptionUI>,
    onSelect: (PreferenceOptionUI) -> Unit,
) {
    // Items are keyed by option key so rows keep their identity when the list changes; LazyColumn
    // throws if two options share a key, and an empty list renders no rows
    items(options.size, key = { index: Int -> options[index].key }) { index ->
        val preferenceOption: PreferenceOptionUI = options[index]

        PreferenceOptionDataView(
            preferenceOption = preferenceOption,
            // The selection callback is remembered per item and renewed when its option or onSelect changes
            onOptionSelect = remember(preferenceOption, onSelect) { { onSelect(preferenceOption) } },
        )
    }
}

/**
 * The whole row is the tap target, and its test tag includes the option key so a single row can be
 * found in tests
 */
@Composable
fun PreferenceOptionDataView(
    modifier: Modifier = Modifier,
    preferenceOption: PreferenceOptionUI,
    onOptionSelect: () -> Unit,
) {
    Row(
        modifier = modifier
            .testTag("ups_option_item_" + preferenceOption.key)
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundPrimary)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onOptionSelect,
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = preferenceOption.name,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        // The icon follows isOptionSelected; it has no content description, and the selected
        // semantics property exposes the state to accessibility and tests instead
        Image(
            painter = painterResource(
                id = if (preferenceOption.isOptionSelected) {
                    R.drawable.ic_new_check_on
                } else {
                    R.drawable.ic_check_off
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("rsd_indicator")
                .semantics { selected = preferenceOption.isOptionSelected },
        )
    }
}

/**
 * Children are laid out top to bottom in call order, and the save button is always last
 */
@Composable
fun PreferencesSelectorView(
    modifier: Modifier = Modifier,
    state: PreferencesState,
    onOptionSelect: (PreferenceOptionUI) -> Unit = { },
    onSaveClick: () -> Unit = { },
) {
    // Modifiers apply in order, so the bottom inset padding sits outside the clipped, filled area
    // and that inset is not painted with backgroundPrimary; animateContentSize smooths height
    // changes, such as info text appearing or the option count changing
    Column(
        modifier.testTag("ups_dialog")
            .animateContentSize()
            .fillMaxWidth()
            .safeDrawingBottomPadding()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(AppTheme.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .let {
                        it.padding(horizontal = 16.dp, vertical = 24.dp)
                    },
                text = state.title ?: "",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
        }

        RiderDivider()

        ListOptions(
            options = state.cells,
            onSelect = onOptionSelect,
        )

        // The info text is added only when infoText is non-null
        state.infoText?.let {
            Text(
                modifier =
                    Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    ),
                text = it,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }

        // A null buttonText falls back to the shared accept string
        val acceptText = state.buttonText ?: stringResource(R.string.general_accept)

        // Padding comes before height, so the button content is 56 dp tall inside 16 dp on each
        // side, giving 88 dp in total; while isLoading is true the button gets loading = true and
        // enabled = false
        PrimaryButton(
            Modifier
                .testTag("ups_save_button")
                .padding(16.dp)
                .let { it.height(56.dp) }
                .fillMaxWidth(),
            acceptText,
            onSaveClick,
            loading = state.isLoading,
            enabled = !state.isLoading,
        )
    }
}
