/*
 * Shows a tappable info banner whose message has one highlighted phrase drawn in bold. Both texts
 * come from string resources, and the bold span is placed by searching for the phrase inside the
 * message, so the two strings must stay in step when either is translated or reworded.
 */
package app.vouchers

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.cydaza.rider.R
import info.InfoView
import theme4.ThemeAccess

@Composable
fun AlliesDiscountView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) {
    val text = stringResource(id = R.string.allies_banner_highlighted_text)
    val bannerMessage = stringResource(id = R.string.allies_banner_message)

    // indexOf gives the first match only, so the highlighted text must appear verbatim inside the
    // message for the bold range to land on it.
    val startIndex = bannerMessage.indexOf(text)

    // The highlighted part of the message is rendered in bold
    val spans = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Bold,
            ),
            start = startIndex,
            end = startIndex + text.length
        )
    )

    // The whole banner, not only the text, forwards clicks to onClick.
    InfoView(
        modifier = modifier,
        icon = ImageVector.vectorResource(id = R.drawable.alsalor_banner),
        body = {
            Text(
                text = AnnotatedString(bannerMessage, spans),
                color = ThemeAccess.colors.primaryText(),
                style = ThemeAccess.typography.body(),
            )
        },
        onClick = onClick,
    )
}
