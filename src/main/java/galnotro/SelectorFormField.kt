/*
 * Shows a form selector as an input field that opens an option dialog on click and reports the
 * picked option's value through onOptionSelected. Both the field text and the dialog's
 * preselection come from the option whose value equals value. When no option matches, the field
 * shows value itself. Whether the dialog is open is local state, and it is recreated whenever id
 * or value changes.
 */
package galnotro

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import vv.FormField
import app.util.isNotNullOrBlank
import com.cydaza.rider.R
import design.forms.SelectInputField
import dialog.OptionSelectionDialog
import dialog.SelectionOption
import image.RemoteImage
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SelectorFormField(
    modifier: Modifier = Modifier,
    id: String,
    value: String,
    placeholder: String,
    subtitle: String? = null,
    options: ImmutableList<FormField.SelectorField.Option>,
    label: String,
    error: String? = null,
    isRequired: Boolean? = null,
    isSucceed: Boolean? = null,
    isReadOnly: Boolean,
    onOptionSelected: (optionId: String) -> Unit,
    onClear: (() -> Unit)? = null,
    onDisabledClick: (() -> Unit)? = null
) {
    // Keyed on id and value, so after a selection changes value, or the field is reused for
    // another id, the dialog starts closed.
    val isExpanded = remember(id, value) { mutableStateOf(false) }
    // Null when no option's value matches; the field text then falls back to the raw value.
    val currentSelected = remember(id, value, options) {
        options.firstOrNull { it.value == value }
    }

    val optionsList = remember(options) {
        options.map {
            SelectionOption(
                value = it.value,
                title = it.title,
                subtitle = it.subtitle,
                url = it.iconUrl,
                visible = it.isVisible
            )
        }.toImmutableList()
    }

    if (isExpanded.value) {
        val helperText =
            buildAnnotatedString {
                append(stringResource(id = R.string.search))
                append(" ")
                append(label.lowercase())
            }
        // Hidden options are left out of the dialog, but an invisible option can still be the
        // current selection shown in the field.
        val filteredOptions = optionsList.filter { it.visible }.toImmutableList()
        // Counts all options, hidden ones included: with 11 options of which 2 are hidden, the
        // dialog still gets a search bar.
        val hasSearchBar = options.size > 10
        OptionSelectionDialog(
            title = placeholder,
            subtitle = subtitle,
            searchText = helperText,
            selectedValue = currentSelected?.value,
            options = filteredOptions,
            onOptionSelected = {
                onOptionSelected.invoke(it.value)
                isExpanded.value = false
            },
            onDismissRequest = {
                isExpanded.value = false
            },
            isSearchable = hasSearchBar,
            shape = RoundedCornerShape(0.dp)
        )
    }
    // Field text prefers formattedTitle, then title, then value; focused is the inverse of
    // isReadOnly.
    SelectInputField(
        modifier = modifier,
        value = currentSelected?.formattedTitle ?: currentSelected?.title ?: value,
        labelText = label,
        placeholderText = placeholder,
        focused = !isReadOnly,
        supportingMessage = error,
        leadingIcon = {
            if (currentSelected?.iconUrl.isNotNullOrBlank()) {
                // Drawn only when the matched option has an icon URL, cropped to a 16dp circle.
                RemoteImage(
                    url = currentSelected?.iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }
        },
        hasClearIcon = onClear != null,
        onClick = {
            isExpanded.value = true
        },
        onUnfocusedClick = onDisabledClick
    )
}
