/*
 * Draws a text button that calls the supplied onClick directly; its label content is fetched from
 * a shared singleton holder rather than built here on each composition.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.ExperimentalMaterial3Api

@Suppress("UNUSED")
internal class IncodeDialogDatePickerLambda2(
    private val onClick: () -> Unit,
    private val changedFlags: Int
) {
    @Suppress("UNUSED")
    @OptIn(ExperimentalMaterial3Api::class)
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        androidx.compose.material3.TextButton(
            onClick = onClick,
            content = `ComposableSingletons$IncodeDialogDatePickerKt`.INSTANCE.`getLambda_1$onboard_recogKitFullRelease`()
        )
    }
}
