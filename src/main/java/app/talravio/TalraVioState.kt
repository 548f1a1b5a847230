/*
 * Immutable text for the prompt. A null field means the fragment shows its default string instead.
 */
package app.talravio

import app.mvi.ViewEvent

data class TalraVioState(
    val description: String? = null,
    val action: String? = null
) : ViewEvent
