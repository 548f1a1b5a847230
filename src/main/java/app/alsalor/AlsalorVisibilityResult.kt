package app.alsalor

import app.state2.Action2

/**
 * Left by the hire screen under AlsalorDialogContract: whether the alsalor dialog was shown for
 * the journey, so the next screen can tell the rider about it.
 */
data class AlsalorVisibilityResult(
    val journeyId: String,
    val shouldShow: Boolean,
) : Action2
