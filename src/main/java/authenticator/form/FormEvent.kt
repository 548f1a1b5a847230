/*
 * The one-off events of the authenticator form, each usable as both a UI action and a view event,
 * two carrying a message string.
 */
package authenticator.form

import androidx.compose.runtime.internal.StabilityInferred
import app.mvi.UiAction
import app.mvi.ViewEvent

@StabilityInferred(1)
internal sealed class FormEvent : UiAction, ViewEvent {

    @StabilityInferred(1)
    object Dismissed : FormEvent()

    @StabilityInferred(1)
    object Completed : FormEvent()

    @StabilityInferred(1)
    data class ShowWhisperResult(val resultMessage: String) : FormEvent()

    @StabilityInferred(1)
    data class ShowUnknownError(val errorMessage: String) : FormEvent()

    object ShowHintPicker : FormEvent()

    object RequestCredentials : FormEvent()
}
