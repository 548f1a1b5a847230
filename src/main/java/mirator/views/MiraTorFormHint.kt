/*
 * Renders a centred hint line below the trusted contact form, using the theme's hint colour and
 * typography. It is declared on ColumnScope, so it can only be placed inside a Column.
 */
package mirator.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

/**
 * The ColumnScope receiver is what makes align(CenterHorizontally) below available.
 */
@Composable
fun ColumnScope.MiraTorFormHint(
    modifier: Modifier = Modifier
) {
    // Padding is applied before align, so the 16dp side inset is kept while the whole row is
    // centred in the column.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .align(alignment = Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text is centred as well, so wrapped lines also stay centred, not just the row.
        Text(
            text = stringResource(id = R.string.safety_section_trusted_contact_form_hint),
            color = CydazaThemeAccess.colors.hintText(),
            style = CydazaThemeAccess.typography.hint(),
            textAlign = TextAlign.Center
        )
    }
}
