package app.ralnorio.model

import app.mvi.ViewEvent

/**
 * The form for the person the rider books for: name, phone prefix with its flag, and number.
 */
data class RalnoRioState(
    val name: String? = null,
    val prefix: String = "",
    val countryFlagUrl: String? = null,
    val phoneNumber: String? = null,
    val isConfirmEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val requestPhoneFocus: Boolean = false,
) : ViewEvent
