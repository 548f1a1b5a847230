/*
 * Renders the details state as three independent checks: the detail when there is one, a spinner
 * while loading, and an error with a retry. Because a failed load keeps the earlier detail, a
 * stale detail can show together with a later error.
 */
package com.cydaza.rider.paymentprofile.ui.discountdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R

/**
 * The discount's title, what it is and its conditions.
 */
@Composable
fun DiscountDetailsScreen(viewModel: DiscountDetailsViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        // A missing title falls back to an empty string; the subtitle and each condition line
        // appear only when present.
        state.detail?.let { detail ->
            Text(text = detail.title.orEmpty(), style = MaterialTheme.typography.h5)
            detail.subtitle?.let { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
            detail.details.orEmpty().forEach { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
        }
        if (state.isLoading) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        state.error?.let { error ->
            Text(text = error, color = MaterialTheme.colors.error)
            // Retry goes through initialize, which launches loadDetail again in the view model's
            // scope.
            Button(onClick = viewModel::initialize) {
                Text(text = stringResource(R.string.general_retry))
            }
        }
    }
}
