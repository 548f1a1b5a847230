/*
 * Renders the payment profile state as one LazyColumn and turns each tap into a
 * PaymentProfileEvent sent through the view model's dispatch. A resume counter skips the first
 * resume and dispatches Refresh on later ones, so coming back to the screen reloads it. The
 * header, the add buttons and the discounts title always show. Loading, error, debt and the two
 * lists each add rows only when their part of the state has content.
 */
package com.cydaza.rider.paymentprofile.ui.paymentprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R

/**
 * The payment profile: the rider's payment methods (the selected one marked), the debt still to
 * settle, the discounts, and the ways to see them all or add a code.
 */
@Composable
fun PaymentProfileScreen(viewModel: PaymentProfileViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The view model loads the profile when made; it is reloaded each time the screen shows again
    // (back from adding or removing a payment method).
    val resumes = remember { intArrayOf(0) }
    // Keyed on the view model, so the effect restarts only if a different instance is passed in.
    LifecycleResumeEffect(viewModel) {
        // Post-increment reads the old count. The first resume sees 0 and only sets the count to
        // 1, since the view model has already loaded. Each later resume sees 1 or more and
        // refreshes.
        if (resumes[0]++ > 0) viewModel.dispatch(PaymentProfileEvent.Refresh)
        // LifecycleResumeEffect's block must end with this call; there is nothing to undo on
        // pause.
        onPauseOrDispose { }
    }
    LazyColumn(modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        item {
            Text(
                text = stringResource(R.string.menu_title_payment_details),
                style = MaterialTheme.typography.h5,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }
        // The spinner is an extra row, and the sections below still render whatever the state
        // holds.
        if (state.isLoading) item { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
        // The error row's retry dispatches the same Refresh as a resume does.
        state.error?.let { error ->
            item {
                Column {
                    Text(text = error, color = MaterialTheme.colors.error)
                    Button(onClick = { viewModel.dispatch(PaymentProfileEvent.Refresh) }) {
                        Text(text = stringResource(R.string.general_retry))
                    }
                }
            }
        }
        // Rows are keyed by method id, which must be unique within the list.
        items(state.paymentMethods, key = { it.id }) { method ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.dispatch(PaymentProfileEvent.OpenPaymentMethod(method.id)) }
                    .padding(vertical = 8.dp)
            ) {
                // Bold marks the method whose id equals selectedPaymentMethodId, and a missing
                // title shows as empty text.
                Text(
                    text = method.title.orEmpty(),
                    fontWeight = if (method.id == state.selectedPaymentMethodId) FontWeight.Bold else FontWeight.Normal
                )
                method.subtitle?.let { Text(text = it, style = MaterialTheme.typography.caption) }
            }
            Divider()
        }
        item {
            Button(onClick = { viewModel.dispatch(PaymentProfileEvent.AddPaymentMethod) }, modifier = Modifier.padding(top = 8.dp)) {
                Text(text = stringResource(R.string.add_payment_method))
            }
        }
        // The debt block appears only when the state has a debt.
        state.debt?.let { debt ->
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    Text(text = stringResource(R.string.payments_paying_debt_title), fontWeight = FontWeight.Bold)
                    // Without a formatted amount the raw cents show, for example 1250 rather than
                    // a currency string.
                    Text(text = debt.formattedAmount ?: debt.amountCents.toString())
                }
            }
        }
        // The section title itself opens the full discounts list, since the discount rows below
        // have no click handler.
        item {
            Text(
                text = stringResource(R.string.menu_title_promotions),
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.dispatch(PaymentProfileEvent.OpenDiscounts) }
                    .padding(top = 24.dp, bottom = 8.dp)
            )
        }
        // Discounts are plain text here, unlike on the discounts screen, where each row opens its
        // details.
        items(state.discounts, key = { it.id }) { discount ->
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(text = discount.title)
                Text(text = discount.subtitle, style = MaterialTheme.typography.caption)
            }
        }
        item {
            Button(
                onClick = { viewModel.dispatch(PaymentProfileEvent.AddDiscountCode) },
                modifier = Modifier.padding(top = 16.dp)
            ) {
                Text(text = stringResource(R.string.add_promo_hint))
            }
        }
    }
}
