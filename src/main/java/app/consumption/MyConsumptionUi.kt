/*
 * Renders a spending screen in Jetpack Compose from a single MyConsumptionViewState, with a
 * toolbar above a crossfade between an error view and the main content. The content stacks a label
 * dropdown, an animated vertical usage bar, three spending texts and a footer, and weighted
 * spacers share out any leftover height. State flows one way: the view state comes in, and user
 * actions leave through onLabelSelected, onBackPressed and onErrorRetryClick. The only state held
 * locally is the dropdown's expanded flag and the interaction sources used for press feedback,
 * while money amounts go through the private formatCurrency helper at the end.
 */
package app.consumption

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cydaza.rider.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import app.consumption2.MyConsumptionViewState
import app.consumption2.QualityLevel
import app.journey.labels.GarneViaWithLimit
import app.toolbar.Toolbar
import app.util.DateFormatter
import app.util.centsToAmount
import app.util.isNotNull
import theme3.CydazaThemeAccess
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Holds no screen data of its own, so every change on screen comes from the caller passing a new
 * viewState.
 */
@Composable
internal fun MyConsumptionUI(
    modifier: Modifier = Modifier,
    viewState: MyConsumptionViewState,
    onLabelSelected: (GarneViaWithLimit) -> Unit,
    onBackPressed: () -> Unit,
    onErrorRetryClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The back arrow calls onBackPressed directly, and it stays visible in both the error and
        // content states because it sits outside the crossfade.
        Toolbar(
            title = stringResource(R.string.my_consumption_title),
            style = CydazaThemeAccess.typography.title,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(
                    onClick = onBackPressed,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back_24),
                            contentDescription = null,
                            modifier = Modifier.wrapContentSize(),
                            tint = CydazaThemeAccess.colors.icon
                        )
                    }
                )
            }
        )
        // Crossfade animates only when the Boolean flips; branching on the lambda parameter rather
        // than viewState keeps the outgoing view unchanged while it fades out.
        Crossfade(targetState = viewState.showGenericError) { showGenericError ->
            if (showGenericError) {
                ErrorView(onErrorRetryClick)
            } else {
                ContentView(
                    viewState = viewState,
                    onLabelSelected = onLabelSelected
                )
            }
        }
    }
}

@Composable
private fun ContentView(
    viewState: MyConsumptionViewState,
    onLabelSelected: (GarneViaWithLimit) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Spacer(Modifier.height(32.dp))
        DropDown(viewState, onLabelSelected)
        // The two weighted spacers split the leftover height 1 to 1.5; for example, 250dp of spare
        // height puts 100dp above the bar and 150dp below the expense texts.
        Spacer(Modifier.weight(1f))
        ConsumptionBar(viewState)
        Spacer(Modifier.height(16.dp))
        ExpensesForm(viewState)
        Spacer(Modifier.weight(1.5f))
        HappyRoberto()
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
private fun ConsumptionBar(viewState: MyConsumptionViewState) {
    // Only QualityLevel.LOW picks barLow; any other expenseType, including a change back from LOW,
    // animates to barHigh over 600 ms.
    val barColor: Color by animateColorAsState(
        targetValue = if (viewState.expenseType == QualityLevel.LOW) {
            CydazaThemeAccess.colors.barLow
        } else {
            CydazaThemeAccess.colors.barHigh
        },
        animationSpec = tween(600)
    )
    // usagePercentage is read on a 0–100 scale and turned into a fraction, so 75 becomes 0.75, and
    // a missing expense animates the bar down to 0.
    val progress: Float by animateFloatAsState(
        targetValue = (viewState.expense?.usagePercentage ?: 0f) / 100f,
        animationSpec = tween(600)
    )
    // The outer box is the fixed 56 by 172dp track, and the inner box draws the coloured fill over
    // it.
    Box(Modifier
        .size(width = 56.dp, height = 172.dp)
        .background(
            color = CydazaThemeAccess.colors.surface,
            shape = RoundedCornerShape(16.dp)
        )
    ) {
        // The clip is applied before the background, so the coloured fill is drawn only inside the
        // area that PercentageClipShape returns for the current progress.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(PercentageClipShape(progress))
                .background(
                    color = barColor,
                    shape = RoundedCornerShape(16.dp)
                )
        )
    }
}

/**
 * The ColumnScope receiver places these texts straight into ContentView's column instead of
 * wrapping them in a layout of their own.
 */
@Composable
private fun ColumnScope.ExpensesForm(viewState: MyConsumptionViewState) {
    val placeholderHighlight = PlaceholderHighlight.shimmer(
        highlightColor = CydazaThemeAccess.colors.surface
    )
    // All three texts share one placeholder modifier, so they shimmer together while
    // isLoadingExpense is true; the "Loading..." fallback text depends only on expense being null,
    // not on that flag.
    val placeholder = Modifier.placeholder(
        visible = viewState.isLoadingExpense,
        color = CydazaThemeAccess.colors.surface.copy(alpha = 0.4f),
        shape = RoundedCornerShape(8.dp),
        highlight = placeholderHighlight
    )
    // Uses the same LOW test as the bar, so the amount turns expenseLow at the same moment the bar
    // turns barLow.
    val expenseColor: Color by animateColorAsState(
        targetValue = if (viewState.expenseType == QualityLevel.LOW) {
            CydazaThemeAccess.colors.expenseLow
        } else {
            CydazaThemeAccess.colors.textTertiary
        },
        animationSpec = tween(600)
    )
    Text(
        modifier = placeholder,
        text = viewState.expense?.run {
            // Cents are turned into a Double with centsToAmount, and that Double is then formatted
            // in the currency named by the expense.
            remainingSpendingCents.centsToAmount().formatCurrency(currency = currency)
        } ?: "Loading...",
        style = CydazaThemeAccess.typography.display,
        fontSize = 32.sp,
        color = expenseColor
    )
    Spacer(Modifier.height(8.dp))
    Text(
        modifier = placeholder,
        text = viewState.expense?.run {
            // The period maximum is formatted the same way as the remaining amount and then
            // inserted into the my_consumption_total string.
            stringResource(
                R.string.my_consumption_total,
                maxPeriodSpendingCents.centsToAmount().formatCurrency(
                    currency = currency
                )
            )
        } ?: "Loading...",
        style = CydazaThemeAccess.typography.caption,
        color = CydazaThemeAccess.colors.textSecondary
    )
    Spacer(Modifier.height(32.dp))
    Text(
        modifier = placeholder,
        text = viewState.expense?.run {
            // The start and end dates both use the pattern from my_consumption_period_date and
            // fill the two arguments of my_consumption_period.
            stringResource(
                R.string.my_consumption_period,
                DateFormatter.format(
                    time = startPeriodDate,
                    format = stringResource(id = R.string.my_consumption_period_date)
                ),
                DateFormatter.format(
                    time = endPeriodDate,
                    format = stringResource(id = R.string.my_consumption_period_date)
                )
            )
        }
            ?: "Loading...",
        style = CydazaThemeAccess.typography.body,
        color = CydazaThemeAccess.colors.textSecondary,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun DropDown(
    viewState: MyConsumptionViewState,
    onLabelSelected: (GarneViaWithLimit) -> Unit
) {
    // Keying on selectedLabel gives a fresh closed state whenever the selected label changes,
    // which is what closes the menu after a different label is chosen.
    val expanded = remember(viewState.selectedLabel) { mutableStateOf(false) }
    val clickableSource = remember { MutableInteractionSource() }
    // background, then clip, then clickable: the clip keeps the ripple inside the rounded corners,
    // and the padding goes inside the touch area.
    Box(
        modifier = Modifier
            .background(
                color = CydazaThemeAccess.colors.dropDownBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(
                indication = ripple(
                    color = CydazaThemeAccess.colors.ripple
                ),
                interactionSource = clickableSource,
                onClick = { expanded.value = true }
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.my_consumption_labels_title),
                    style = CydazaThemeAccess.typography.body,
                    color = CydazaThemeAccess.colors.textPrimary
                )
                // Reports the selected label once one is available.
                LaunchedEffect(viewState.selectedLabel.isNotNull()) {
                    // The effect is keyed on a Boolean, so it runs again only when selectedLabel
                    // moves between null and non-null; replacing one label with another does not
                    // call onLabelSelected again from here.
                    viewState.selectedLabel?.run(onLabelSelected)
                }
                Text(
                    text = if (viewState.isLoadingDropDown) {
                        stringResource(id = R.string.my_consumption_labels_loading)
                    } else {
                        viewState.selectedLabel?.name
                            ?: stringResource(id = R.string.my_consumption_labels_loading)
                    },
                    style = CydazaThemeAccess.typography.headline,
                    color = CydazaThemeAccess.colors.textTertiary
                )
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                tint = CydazaThemeAccess.colors.icon
            )
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // While the dropdown is loading, the menu can still open but lists no items.
            if (!viewState.isLoadingDropDown) {
                viewState.labels.forEach { label ->
                    DropdownMenuItem(
                        onClick = {
                            if (label != viewState.selectedLabel) {
                                label.run(onLabelSelected)
                            } else {
                                expanded.value = false
                            }
                        }
                    ) {
                        Text(text = label.name)
                    }
                }
            }
        }
    }
}

/**
 * Footer row with an image on the left and two lines of text, the second in bold.
 */
@Composable
private fun HappyRoberto() {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_happy_roberto),
            contentDescription = null
        )
        Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
            Text(
                text = stringResource(id = R.string.my_consumption_powered),
                style = CydazaThemeAccess.typography.body,
                color = CydazaThemeAccess.colors.textSecondary
            )
            Text(
                text = stringResource(id = R.string.my_consumption_roberto),
                style = CydazaThemeAccess.typography.body,
                color = CydazaThemeAccess.colors.textSecondary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Fills the crossfade area with a centred illustration, a message and a retry action.
 */
@Composable
private fun ErrorView(onErrorRetryClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.il_error_generic),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.error_generic_message),
            style = CydazaThemeAccess.typography.headline,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        val clickableSource = remember { MutableInteractionSource() }
        // isPressed is read from the same interaction source given to clickable; with indication
        // set to null, this colour change is the only press feedback.
        val isPressed by clickableSource.collectIsPressedAsState()
        Text(
            text = stringResource(id = R.string.error_generic_action),
            style = CydazaThemeAccess.typography.body,
            modifier = Modifier.clickable(
                interactionSource = clickableSource,
                onClick = onErrorRetryClick,
                indication = null
            ),
            color = if (isPressed) {
                CydazaThemeAccess.colors.accentPressed
            } else {
                CydazaThemeAccess.colors.accent
            }
        )
        // Takes 30% of the column's available height below the retry text, so the centred group
        // sits above the true middle.
        Spacer(modifier = Modifier.fillMaxHeight(0.3f))
    }
}

/**
 * Formats a Double amount as money, using currency as a currency code.
 */
private fun Double.formatCurrency(currency: String): String {
    // The currency instance follows the device's default locale, and that locale decides symbol
    // position, separators and grouping.
    val format = NumberFormat.getCurrencyInstance()
    // Limits output to two decimals; for example, 3.456 is shown with .46.
    format.maximumFractionDigits = 2
    // A code that Currency.getInstance rejects falls back to the default locale's currency.
    // The symbol placement and separators still follow the device's default locale.
    format.currency = runCatching { Currency.getInstance(currency) }.getOrNull() ?: Currency.getInstance(Locale.getDefault())
    // Returns the formatted string, so any rounding shows up only in the text, never in the
    // viewState values.
    return format.format(this)
}
