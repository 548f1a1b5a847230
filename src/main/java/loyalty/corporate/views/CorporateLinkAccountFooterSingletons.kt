/*
 * Provides a stored composable lambda, usable directly as AnimatedVisibility content, that shows
 * the unlink-action description as full-width, centered text with 16dp above it, coloured and
 * styled from the theme.
 */
package loyalty.corporate.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

internal object CorporateLinkAccountFooterSingletons {
    /**
     * As a val on an object, this is the same lambda instance every time it is read, so the caller
     * can pass it without building a new one.
     */
    val footerLambda: @Composable AnimatedVisibilityScope.() -> Unit = { FooterContent() }

    @Composable
    fun AnimatedVisibilityScope.FooterContent() {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(R.string.loyalty_corporate_link_detail_unlink_action_description),
            color = CydazaThemeAccess.colors.descriptionColor(),
            textAlign = TextAlign.Center,
            style = CydazaThemeAccess.typography.bodyTextStyle()
        )
    }
}
