/*
 * Supplies the empty-state body for the places list: an illustration above a centered description
 * in the theme's secondary text color, plus a preview entry that renders the full empty view. The
 * body is exposed as a ColumnScope lambda so that a parent Column can host it and resolve the
 * weighted spacers against its own height.
 */
package app.members

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import theme3.CydazaThemeAccess

import com.cydaza.rider.R

/**
 * Both lambdas are created once, when the object is first accessed, so every caller gets the same
 * instance.
 */
internal object MyPlacesEmptyViewSingletons {

    val contentLambda: @Composable ColumnScope.() -> Unit = @Composable { EmptyViewContent() }

    val previewLambda: @Composable () -> Unit = @Composable { EmptyViewPreview() }

    // Centers the illustration and description between two equal spacers
    @Composable
    fun ColumnScope.EmptyViewContent() {
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the illustration as decorative, so accessibility
            // services skip it and read only the text below.
            Image(
                painter = painterResource(id = R.drawable.il_my_places),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.my_places_empty_state_description),
                modifier = Modifier.padding(top = 16.dp),
                color = CydazaThemeAccess.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = CydazaThemeAccess.typography.body
            )
        }
        // This spacer has the same weight of 1f as the top spacer, so the two split any leftover
        // height equally.
        Spacer(modifier = Modifier.weight(1f))
    }

    @Composable
    fun EmptyViewPreview() {
        MyPlacesEmptyView()
    }

}
