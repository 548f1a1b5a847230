package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.form.MyCompanyToolbar

/**
 * The My company toolbar under the argument names these screens use: the text of the help action
 * comes as subtitle or overflowButtonTextField, its callback as onHelpClick or onOverflowClick,
 * and the back callback as onBackClick or onBackClicked.
 */
@Composable
fun CompanyToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    overflowButtonTextField: String? = null,
    onHelpClick: (() -> Unit)? = null,
    onOverflowClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onBackClicked: (() -> Unit)? = null,
) = MyCompanyToolbar(
    modifier = modifier,
    title = title,
    actionLabel = subtitle ?: overflowButtonTextField,
    onActionClicked = onHelpClick ?: onOverflowClick,
    onBackClicked = onBackClick ?: onBackClicked ?: {},
)
