package wrappedbutton

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A tappable pill whose message expands into view when it is set and collapses when it is
 * empty. Tapping it calls onButtonClick.
 */
@Composable
fun AutoExpansionMessageWithAction(
    onButtonClick: () -> Unit,
    message: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
            .animateContentSize()
            .clickable(onClick = onButtonClick),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(percent = 50),
        shadowElevation = 4.dp
    ) {
        AnimatedVisibility(visible = message.isNotEmpty()) {
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}
