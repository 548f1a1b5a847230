/*
 * Holds shared composable lambdas for the counter-offer panel: empty Box content and
 * animated-visibility content that shows the centered empty-panel message. Because they live in an
 * object, each lambda is created once, and callers pass the same instance on every recomposition.
 */
package app.counteroffer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cydaza.rider.R
import theme3.AppTheme

internal object CounterOfferSingletons {

    // Box content that draws nothing
    val boxLambda: @Composable (BoxScope.() -> Unit) = {}

    val visibilityLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.counter_offer_panel_empty_message),
            color = AppTheme.colors.contentSecondary(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body()
        )
    }
}
