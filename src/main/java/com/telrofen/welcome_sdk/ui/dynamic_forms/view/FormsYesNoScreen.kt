/*
 * Shows one yes/no question as a line of text above two radio-button rows and reports a tap
 * through onAnswer with the question's id and true for Yes or false for No. The screen holds no
 * state of its own. Which button is selected comes from state.answer through isTrue and isFalse,
 * so a tap changes the selection only once the caller passes in an updated state. Both rows use
 * the same private row composable.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.annotation.RestrictTo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isFalse
import com.telrofen.welcome_sdk.commons.extensions.isTrue
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState

@Composable
fun FormsYesNoScreen(
    state: FormsYesNoUiState,
    onAnswer: (questionId: String, isYes: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.questionText,
            style = IncodeLegacyTheme.Typography.body.copy(
                color = IncodeLegacyTheme.Color.primary
            )
        )
        Spacer(modifier = Modifier.height(8.dp))

        AnswerOption(
            stringResource(R.string.onboard_sdk_results_yes),
            state.answer.isTrue(),
            remember(onAnswer, state) { { onAnswer(state.id, true) } }
        )
        AnswerOption(
            stringResource(R.string.onboard_sdk_results_no),
            state.answer.isFalse(),
            remember(onAnswer, state) { { onAnswer(state.id, false) } }
        )
    }
}

@Composable
private fun AnswerOption(label: String, isSelected: Boolean, onClick: () -> Unit) {
    // The radio button and the label share one onClick, so tapping either one gives the same
    // answer.
    Row(
        modifier = Modifier.padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = isSelected,
            onClick = onClick,
            modifier = Modifier.padding(start = 8.dp)
        )
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = true, onClick = onClick),
            style = IncodeLegacyTheme.Typography.body.copy()
        )
    }
}

@RestrictTo(RestrictTo.Scope.TESTS)
@Preview(showSystemUi = true)
@Composable
private fun Preview_FormsYesNoScreen() {
    FormsYesNoScreen(
        FormsYesNoUiState.previewData(),
        {questionId: String, isYes: Boolean -> }
    )
}
