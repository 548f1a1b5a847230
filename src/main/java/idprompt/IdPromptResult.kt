/*
 * The two outcomes the prompt flow stores for its caller: Success or Cancel.
 */
package idprompt

import androidx.compose.runtime.internal.StabilityInferred
import state.Action

@StabilityInferred(parameters = 1)
sealed class IdPromptResult : Action {
    data object Success : IdPromptResult()
    data object Cancel : IdPromptResult()
}
