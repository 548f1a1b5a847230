/*
 * Holds private composables for list spacing and sample user rendering, and exposes each one only
 * through a public composable lambda property, so callers can pass them as content slots. The
 * previews render MyCompanyUserFormHeader and MyCompanyUserFormStateBadge with fixed sample data,
 * so they must follow those composables' signatures.
 */
package app.company.userform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.company3.UserState

object UserFormComposables {
    @Composable
    private fun ItemSpacer(item: LazyItemScope) {
        // Fixed 16dp space between items of the form list
        Spacer(modifier = Modifier.size(16.dp))
    }

    @Composable
    private fun PreviewUserRow() {
        // Sample header for an active user
        MyCompanyUserFormHeader(
            name = "Jane Doe",
            state = UserState.ACTIVE,
            photoUrl = "",
        )
    }
    @Composable
    private fun PreviewStatusChips() {
        // Sample badges for every user state
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Badges stack top-down in the order ACTIVE, PENDING, DISABLED, with 8dp spacers
            // between them but none after the last.
            MyCompanyUserFormStateBadge(state = UserState.ACTIVE)
            Spacer(modifier = Modifier.height(8.dp))
            MyCompanyUserFormStateBadge(state = UserState.PENDING)
            Spacer(modifier = Modifier.height(8.dp))
            MyCompanyUserFormStateBadge(state = UserState.DISABLED)
        }
    }

    val itemLambda: @Composable (item: LazyItemScope) -> Unit = { item ->
        ItemSpacer(item = item)
    }

    val userRowLambda: @Composable () -> Unit = {
        PreviewUserRow()
    }

    val statusLambda: @Composable () -> Unit = {
        PreviewStatusChips()
    }
}
