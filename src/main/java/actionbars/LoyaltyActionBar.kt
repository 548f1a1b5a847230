package actionbars

import androidx.compose.runtime.Composable
import loyalty.ui.BackButtonType

/**
 * The loyalty top bar in the form the discount detail screens call it: a back (or close) button
 * and a title on an opaque bar, with the divider only when [elevated].
 */
@Composable
internal fun loyaltyActionBar(
    showBack: Boolean,
    titleText: String,
    elevated: Boolean,
    onBackClick: () -> Unit
) {
    loyalty.ui.loyaltyActionBar(
        backButtonType = if (showBack) BackButtonType.BACK else BackButtonType.CLOSE,
        expanded = true,
        title = titleText,
        showDivider = elevated,
        onBackClick = onBackClick
    )
}
