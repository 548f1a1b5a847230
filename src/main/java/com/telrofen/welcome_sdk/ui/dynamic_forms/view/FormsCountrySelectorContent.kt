/*
 * Draws a country question as a labelled box showing the chosen country, or a hint, and a dialog
 * with a search field and a scrollable list. The composable keeps no state of its own. Everything
 * it shows comes from FormsCountrySelectorUiState, and every click or keystroke goes back through
 * a callback tagged with the question's id. The dialog exists only while state.showCountryPicker
 * is true, so opening, filtering, clearing and choosing all work by the caller producing a new
 * state.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/**
 * A country question: the chosen country (or a hint) in a box that opens a searchable list of
 * countries; picking one answers the question and closes the list.
 */
@Composable
internal fun FormsCountrySelectorScreen(
    state: FormsCountrySelectorUiState,
    onSearchTextChanged: (id: String, text: String) -> Unit,
    onOpenSelector: (id: String) -> Unit,
    onCountrySelected: (id: String, country: FormsCountrySelectorUiState.CountryUiState) -> Unit,
    onDismissSelector: (id: String) -> Unit,
    onClearSearch: (id: String) -> Unit,
) {
    // One shape serves both the box's border and the dialog's surface, so their corners match.
    val shape = RoundedCornerShape(8.dp)
    Column(Modifier.fillMaxWidth()) {
        Text(text = state.questionText)
        Spacer(Modifier.height(8.dp))
        // The whole bordered row is the click target. The click only asks the caller to open the
        // picker; the dialog appears once the state comes back with showCountryPicker set.
        Row(
            Modifier
                .fillMaxWidth()
                .border(2.dp, androidx.compose.ui.graphics.Color.Gray, shape)
                .clickable { onOpenSelector(state.id) }
                .padding(16.dp)
        ) {
            // Read into a local so the null check smart-casts and the flag and name come from the
            // same value.
            val answer = state.answer
            if (answer != null) {
                Text(text = answer.flagEmoji)
                Spacer(Modifier.width(8.dp))
                Text(text = answer.name)
            } else {
                // With nothing chosen, the box shows the same hint text that the search field uses
                // as its placeholder.
                Text(text = stringResource(R.string.onboard_sdk_dynamic_forms_country_selector_hint))
            }
        }
    }
    // The dialog sits after the Column and is not part of the column's layout.
    if (state.showCountryPicker) {
        // Tapping outside the dialog or pressing back only reports the dismissal; the dialog stays
        // until the state says otherwise.
        Dialog(onDismissRequest = { onDismissSelector(state.id) }) {
            Surface(shape = shape) {
                Column(Modifier.padding(16.dp)) {
                    // The field shows state.searchedText and reports each change upward. Typing
                    // has no visible effect until the caller stores the new text and the filtered
                    // list.
                    OutlinedTextField(
                        value = state.searchedText,
                        onValueChange = { onSearchTextChanged(state.id, it) },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        placeholder = { Text(stringResource(R.string.onboard_sdk_dynamic_forms_country_selector_hint)) },
                        trailingIcon = {
                            if (state.searchedText.isNotEmpty()) {
                                // The clear button appears only while there is search text, and it
                                // reports the clear to the caller.
                                IconButton(onClick = { onClearSearch(state.id) }) {
                                    Icon(imageVector = Icons.Default.Clear, contentDescription = "")
                                }
                            }
                        },
                    )
                    // The list is capped at 400 dp, so a long list scrolls inside the dialog
                    // instead of growing it.
                    LazyColumn(Modifier.heightIn(max = 400.dp)) {
                        // Only filteredOptions are listed, not allOptions. An empty filter result
                        // shows the search field with no rows.
                        items(state.filteredOptions) { country ->
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable { onCountrySelected(state.id, country) }
                                    .padding(vertical = 12.dp)
                            ) {
                                Text(text = country.flagEmoji)
                                Spacer(Modifier.width(8.dp))
                                Text(text = country.name)
                            }
                        }
                    }
                }
            }
        }
    }
}
