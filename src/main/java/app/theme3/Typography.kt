/*
 * Declares the holder for fourteen named text styles, and any slot a caller leaves out stays
 * TextStyle.Default.
 */
package app.theme3

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
class Typography(
    val h0: TextStyle = TextStyle.Default,
    val h1: TextStyle = TextStyle.Default,
    val h2: TextStyle = TextStyle.Default,
    val h3: TextStyle = TextStyle.Default,
    val h4: TextStyle = TextStyle.Default,
    val h5: TextStyle = TextStyle.Default,
    val h6: TextStyle = TextStyle.Default,

    val body: TextStyle = TextStyle.Default,
    val bodyLead: TextStyle = TextStyle.Default,
    val button: TextStyle = TextStyle.Default,
    val buttonLead: TextStyle = TextStyle.Default,
    val caption: TextStyle = TextStyle.Default,
    val overline: TextStyle = TextStyle.Default,
    val badge: TextStyle = TextStyle.Default,
)
