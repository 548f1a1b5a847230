/*
 * Capture screen state, which starts idle with the button hidden and no file.
 */
package mibenix.capture

import app.mvi.ViewEvent
import java.io.File

data class MibeNixJalnoRiaState(
    val isSending: Boolean = false,
    val isButtonVisible: Boolean = false,
    val file: File? = null,
) : ViewEvent
