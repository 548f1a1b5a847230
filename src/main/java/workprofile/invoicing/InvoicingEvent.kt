package workprofile.invoicing

import app.mvi.UiAction

/**
 * One-shot events from InvoicingViewModel to the invoicing route: open a help or receipt URL, or
 * show the error whisper.
 */
sealed class InvoicingEvent : UiAction {
    data class OpenHelpUrl(val url: String) : InvoicingEvent()
    data class ReceiptUrl(val url: String) : InvoicingEvent()
    data object ShowWhisperError : InvoicingEvent()
}
