/*
 * Draws the add-discount-code form as a view of the view model's state. Every keystroke goes to
 * the view model, and the field shows whatever code the state holds back. Validity, progress and
 * error text all come from that state, and the claim button calls the view model, so this
 * composable makes no decisions of its own.
 */
package com.cydaza.rider.paymentprofile.ui.adddiscountcode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import unnamed.AddDiscountCodeViewModel

/**
 * The code field, the claim button and the server's reason when a code is refused.
 */
@Composable
fun AddDiscountCodeScreen(viewModel: AddDiscountCodeViewModel, onBackPressed: () -> Unit) {
    // Collected only while the lifecycle is at least STARTED, so updates pause while the screen is
    // in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        TextButton(onClick = onBackPressed) {
            Text(text = stringResource(R.string.general_back))
        }
        // A controlled field: if onCodeChanged does not write the new text into state.code, typing
        // shows nothing.
        OutlinedTextField(
            value = state.code,
            onValueChange = viewModel::onCodeChanged,
            label = { Text(text = stringResource(R.string.add_promo_hint)) },
            singleLine = true,
            isError = state.errorMessage != null,
            modifier = Modifier.fillMaxWidth()
        )
        // The error text appears only while the state carries a message, and the same non-null
        // check turns the field red.
        state.errorMessage?.let {
            Text(text = it, color = MaterialTheme.colors.error, modifier = Modifier.padding(top = 8.dp))
        }
        // The spinner replaces the button while a claim runs, so the claim cannot be pressed
        // twice.
        if (state.isClaiming) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        } else {
            Button(
                onClick = viewModel::claim,
                enabled = state.canClaim,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) {
                Text(text = stringResource(R.string.general_accept))
            }
        }
    }
}
