/*
 * Shows a bottom sheet where the user chooses between the given time options, picks a start date
 * when "another moment" is selected, and confirms. The screen composable copies the initial
 * option, date and onboarding flag from ReservationsDialogState into remembered state once. It
 * passes the current selection down to ListTimeOptions, which draws one TimeOptionView per option
 * and reports taps back up. Continue hands the chosen option and date to the caller. Closing goes
 * through the close button's onCloseClick, since the sheet's own dismiss request does nothing.
 */
package reservations.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingBottomPadding
import com.cydaza.rider.R
import dialog.BottomSheetDialog
import divider.RiderDivider
import picker.DatePicker
import theme4.ThemeAccess
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ReservationsDatePickerDialogScreen(
    modifier: Modifier = Modifier,
    state: ReservationsDialogState,
    onReservationMoreInfoClick: () -> Unit,
    onContinueClick: (TimeOption, Long) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Remembered without keys, so state.startDate is read only on first composition and later
    // changes to it are ignored. Null means the user has not picked a date yet; the picker and
    // Continue then fall back to the current time.
    val startDateMillis: MutableState<Long?> = remember { mutableStateOf(state.startDate) }
    // The initial selection is the first option flagged isSelected, otherwise the last option. For
    // example, with [Now, AnotherMoment] and no flag set, AnotherMoment starts selected.
    // timeOptions must not be empty, because last() throws on an empty list.
    val selectedOption: MutableState<TimeOption?> = remember {
        mutableStateOf(state.timeOptions.firstOrNull { it.isSelected } ?: state.timeOptions.last())
    }
    // Computed once from the initial options. It is true when any AnotherMoment option has
    // onboarding available, and it decides whether the clickable highlight text is shown.
    val isOnboardingAvailable = remember {
        mutableStateOf(
            state.timeOptions.any { timeOption ->
                timeOption is TimeOption.AnotherMoment && timeOption.isOnboardingAvailable
            }
        )
    }

    // The remembered values above sit outside this check, so they keep their values while the
    // sheet is hidden and shown again.
    if (state.isVisible) {
        // The dismiss request handler is empty, so a dismiss request from the sheet does not close
        // it. Only the close icon reports a close to the caller.
        BottomSheetDialog(
            modifier = modifier,
            onDismissRequest = { },
            false,
            false,
        ) {
            // Clipping comes before the background so the background follows the rounded top
            // corners. Vertical scrolling keeps the button reachable when the expanded date picker
            // makes the content taller than the sheet.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(ThemeAccess.colors.background)
                    .verticalScroll(rememberScrollState())
                    .safeDrawingBottomPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.reservation_date_picker_bottom_sheet_title),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                        color = ThemeAccess.colors.textPrimary,
                        style = ThemeAccess.typography.title,
                    )
                    IconButton(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        onClick = onCloseClick,
                        content = CloseIconSingletons.closeIconLambda,
                    )
                }
                RiderDivider()

                // The list is hidden when the only option is another moment.
                when {
                    // Worked cases: [AnotherMoment] hides the list, [Now] shows it, and [Now,
                    // AnotherMoment] shows it. When the list is hidden, the default selection
                    // falls to that single AnotherMoment, so the date picker appears at once.
                    state.timeOptions.size > 1 || !state.timeOptions
                        .any { it is TimeOption.AnotherMoment } -> {
                        ListTimeOptions(
                            options = state.timeOptions,
                            selectedOption = selectedOption.value,
                            onOptionChanged = { option ->
                                selectedOption.value = option
                            }
                        )
                    }

                    else -> Unit
                }

                // The date section appears only while the selected option is AnotherMoment.
                // Switching to Now fades and shrinks it away, but the date already chosen stays in
                // startDateMillis.
                AnimatedVisibility(
                    visible = selectedOption.value is TimeOption.AnotherMoment,
                    enter = fadeIn().plus(expandVertically()),
                    exit = fadeOut().plus(shrinkVertically())
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // The fallback time is only displayed and is not written back.
                        // startDateMillis stays null until the user actually selects a date.
                        DatePicker(
                            date = startDateMillis.value ?: System.currentTimeMillis(),
                            onDateSelect = { startDateMillis.value = it }
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(id = R.string.reservation_date_picker_bottom_sheet_footer),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = ThemeAccess.colors.footerText,
                            style = ThemeAccess.typography.footer,
                            textAlign = TextAlign.Center
                        )
                        // The flag never changes after first composition, so the highlight link's
                        // presence is fixed for the life of this screen.
                        if (isOnboardingAvailable.value) {
                            Text(
                                text = stringResource(id = R.string.reservation_date_picker_bottom_sheet_footer_highlight),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = true),
                                        onClick = onReservationMoreInfoClick
                                    ),
                                color = ThemeAccess.colors.highlight,
                                style = ThemeAccess.typography.footer,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    text = stringResource(id = R.string.generic_continue),
                    onClick = {
                        selectedOption.value?.run {
                            // If no date was picked, the current time is taken at the moment of
                            // the tap, not when the sheet opened. For example, a sheet opened at
                            // 10:00 and confirmed at 10:05 sends 10:05.
                            onContinueClick(this, startDateMillis.value ?: System.currentTimeMillis())
                        }
                    }
                )
            }
        }
    }
}

/**
 * Holds no state of its own: the caller owns the selection and updates it in onOptionChanged,
 * which causes the recomposition that moves the check mark.
 */
@Composable
private fun ListTimeOptions(
    options: ImmutableList<TimeOption>,
    selectedOption: TimeOption?,
    onOptionChanged: (TimeOption) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Selection is matched with equals against selectedOption rather than by index.
        options.forEachIndexed { index, option ->
            TimeOptionView(
                timeOptionData = option,
                selected = option == selectedOption,
                onOptionSelect = { onOptionChanged(option) }
            )
            // Dividers go only between rows, so three options get two dividers and none after the
            // last.
            if (index != options.lastIndex) {
                RiderDivider(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

/**
 * The whole row is the tap target. Padding is applied after clickable, so the ripple and the touch
 * area include the 16 dp padding.
 */
@Composable
fun TimeOptionView(
    modifier: Modifier = Modifier,
    timeOptionData: TimeOption,
    selected: Boolean,
    onOptionSelect: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeAccess.colors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = ThemeAccess.colors.ripple,
                ),
                onClick = onOptionSelect,
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                id = when {
                    // Switches between the checked and unchecked drawables according to the
                    // selected flag.
                    selected -> R.drawable.ic_new_check_on
                    else -> R.drawable.ic_check_off
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp).semantics { this.selected = selected },
        )
        Text(
            text = getTitle(timeOptionData),
            modifier = Modifier.weight(1f),
            color = ThemeAccess.colors.textPrimary,
            style = ThemeAccess.typography.body,
        )
    }
}

@Composable
private fun getTitle(option: TimeOption): String {
    // This is an expression without an else branch, so the compiler requires a case for every
    // TimeOption subtype. A new subtype must get a title here.
    return when (option) {
        is TimeOption.AnotherMoment -> stringResource(id = R.string.reserve_picker_for_another_moment)
        is TimeOption.Now -> stringResource(id = R.string.reserve_picker_now)
    }
}
