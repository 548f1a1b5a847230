/*
 * Holds the four values the deprecation view renders; as a data class, two instances with equal
 * values compare equal.
 */
package ui.deprecation

import androidx.compose.runtime.internal.StabilityInferred
import app.imageloader.ImageSource
import app.imageloader.TextWrapper

@StabilityInferred(parameters = 0)
data class DeprecationUi(
    val title: TextWrapper,
    val description: TextWrapper,
    val image: ImageSource,
    val buttonLabel: TextWrapper
)
