package app.billing.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme3.ThemeAccess

/**
 * The section headers of the My company lists: an uppercase label, with an optional line of
 * explanation under it.
 */
object ButtonType {

    /**
     * The header text as given (callers uppercase it); subHeaderText, when present, goes below it.
     */
    @Composable
    fun SectionHeader(modifier: Modifier = Modifier, header: String, subHeaderText: String? = null) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = header,
                color = ThemeAccess.colors.label,
                style = ThemeAccess.typography.label
            )
            subHeaderText?.let {
                Text(
                    text = it,
                    color = ThemeAccess.colors.secondary,
                    style = ThemeAccess.typography.body
                )
            }
        }
    }

    /**
     * A header with no sub-header.
     */
    @Composable
    fun SectionHeader(modifier: Modifier = Modifier, text: String) = SectionHeader(modifier = modifier, header = text)
}
