/*
 * Suspending function that hides the given bottom sheet when invoked, with the same body as
 * HideSheetLambda.
 */
package ixdenia.rechargeoptions

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class HideSheetOnDismissLambda(
    private val state: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The passed scope is ignored; hide() suspends until done.
        state.hide()
    }
}
