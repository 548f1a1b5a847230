/*
 * Keeps composable lambdas as fields of a single object, so each one has the same identity every
 * time the invoicing screen reads it and is not rebuilt on every recomposition.
 */
package invoicing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import theme3.ThemeAccess

internal object InvoicingScreenSingletons {
    /**
     * The index is ignored, so every slot shows the same loading placeholder.
     */
    val itemContentLambda: @Composable LazyItemScope.(index: Int) -> Unit = { _: Int ->
        WorkProfileInvoicingLoadingItem()
    }
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = ThemeAccess.colors.icon
        )
    }
    /**
     * Adds a fixed 8 dp vertical gap as a lazy list item.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
