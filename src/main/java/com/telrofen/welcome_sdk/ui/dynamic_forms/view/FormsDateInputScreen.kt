/*
 * Renders one date question of a dynamic form as a label above a bordered, tappable answer field,
 * and overlays a date picker dialog while the state asks for it. The composable keeps no state of
 * its own: taps, dismissals and picked dates are reported upward with the question id, so any
 * visible change comes from a new state passed in by the caller.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.annotation.RestrictTo
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.theme.IncodeDialogDatePicker

@Composable
internal fun FormsDateInputScreen(
    state: FormsDateInputUiState,
    onQuestionClick: (String) -> Unit,
    onDismissDatePicker: (String) -> Unit,
    onDateSelected: (id: String, timestamp: Long) -> Unit,
) {
    // This modifier applies to the column only; the answer field builds its own chain below.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = state.questionText,
            style = IncodeLegacyTheme.Typography.questionStyle.copy(
                color = IncodeLegacyTheme.Color.questionColor(),
            ),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Modifier order matters here: the border is drawn first, the click area then covers the
        // whole bordered box, and the padding sits inside both, so taps anywhere within the border
        // reach onQuestionClick.
        Text(
            text = state.answerFormatted,
            modifier = Modifier
                .fillMaxWidth()
                .border(2.dp, IncodeLegacyTheme.Color.borderColor(), RoundedCornerShape(8.dp))
                .clickable { onQuestionClick(state.id) }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            style = IncodeLegacyTheme.Typography.answerStyle.copy(
                fontWeight = FontWeight.SemiBold,
            ),
        )

        // The dialog exists only while showDatePicker is true; closing it depends on the caller
        // clearing that flag after a dismiss or a selection.
        if (state.showDatePicker) {
            IncodeDialogDatePicker(
                onDismiss = { onDismissDatePicker(state.id) },
                onDateSelected = { date -> onDateSelected(state.id, date) },
            )
        }
    }
}

@RestrictTo(RestrictTo.Scope.TESTS)
@Composable
@Preview(
    showSystemUi = true,
)
/**
 * The no-op callbacks mean tapping the field in the preview never opens the picker, because the
 * state never changes.
 */
private fun Preview_FormsDateInputScreen() {
    FormsDateInputScreen(
        state = FormsDateInputUiState.previewData(),
        onQuestionClick = {},
        onDismissDatePicker = {},
        onDateSelected = { _, _ -> }
    )
}
