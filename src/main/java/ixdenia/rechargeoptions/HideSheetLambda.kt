/*
 * Wraps a bottom sheet state as a suspending function that hides the sheet when invoked.
 */
package ixdenia.rechargeoptions

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class HideSheetLambda(
    private val state: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until hiding finishes; the scope argument is never used.
        state.hide()
    }
}
