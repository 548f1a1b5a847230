/*
 * Shows a rounded card with the current credit amount, a divider and a sentence that ends in a
 * tappable link for adding a code. CreditView takes its text from CreditViewState and passes its
 * onAddCodeClick callback straight to AddCodeView. Only a tap on the link span runs that callback.
 */
package app.payment.credit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import divider.RiderDivider
import theme3.CydazaThemeAccess

@Composable
fun AddCodeView(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The text is the message, one space, then the link text, which is the only part with an
    // annotation and the link colour.
    val annotatedString = buildAnnotatedString {
        append(stringResource(id = R.string.credit_view_add_code_message))
        append(" ")
        // The onClick lookup below uses this same tag, so renaming one without the other makes the
        // link do nothing.
        pushStringAnnotation("AddYourCompanyCode", "AddYourCompanyCode")
        withStyle(SpanStyle(color = CydazaThemeAccess.colors.link())) {
            append(stringResource(id = R.string.credit_view_add_code))
        }
        // Closes the annotation so that it ends where the link text ends.
        pop()
    }
    val textStyle = CydazaThemeAccess.typography.body().copy(color = CydazaThemeAccess.colors.textSecondary())
    ClickableText(
        text = annotatedString,
        style = textStyle,
        onClick = {
            annotatedString
                .getStringAnnotations("AddYourCompanyCode", it, it)
                .firstOrNull()
                ?.let { onClick.invoke() }
        },
        modifier = modifier
    )
}

@Composable
fun CreditView(modifier: Modifier = Modifier, state: CreditViewState, onAddCodeClick: () -> Unit = { }) {
    // The clip comes before the background, so the fill gets the 8dp rounded corners. The padding
    // comes after it, so the 16dp gap sits inside the coloured area.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(CydazaThemeAccess.colors.backgroundSecondary())
            .padding(vertical = 16.dp)
    ) {
        Text(text = stringResource(id = R.string.credit_view_current_credit), style = CydazaThemeAccess.typography.body(), color = CydazaThemeAccess.colors.textPrimary())
        Text(text = state.value, color = CydazaThemeAccess.colors.textPrimary(), style = CydazaThemeAccess.typography.headline())
        RiderDivider(Modifier.padding(vertical = 16.dp))
        AddCodeView(onClick = onAddCodeClick)
    }
}
