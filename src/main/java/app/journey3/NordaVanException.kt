/*
 * Models journey request failures as a sealed hierarchy, so a when over the subtypes can be
 * exhaustive. Each failure carries the NordaVan it concerns and optional error codes. Only
 * AuthenticationError subtypes set isAuthenticatingStep to true, and every other case passes
 * false.
 */
package app.journey3

import psd22.Psd2Result

/**
 * Extends Throwable through its no-argument constructor, so instances can be thrown but their
 * message is null.
 */
sealed class NordaVanException(
    val nordaVan: NordaVan,
    val errorCodes: Collection<String>?,
    val isAuthenticatingStep: Boolean = false
) : Throwable() {

    class PopUpError(
        nordaVan: NordaVan,
        errorCodes: Collection<String>?,
        private val errorMessage: String,
        val popUp: GarraNexPopUp
    ) : NordaVanException(nordaVan, errorCodes, isAuthenticatingStep = false)

    class ActionError(
        nordaVan: NordaVan,
        errorCodes: Collection<String>?,
        val action: JourneyIdVerificationError
    ) : NordaVanException(nordaVan, errorCodes, isAuthenticatingStep = false)

    /**
     * Derives its single error code from the number, so code 404 gives errorCodes ["404"].
     */
    class CodeError(
        nordaVan: NordaVan,
        val code: Int,
        val errorMessage: String
    ) : NordaVanException(nordaVan, listOf(code.toString()), isAuthenticatingStep = false)

    class MessageError(
        nordaVan: NordaVan,
        errorCodes: Collection<String>?,
        val errorMessage: String
    ) : NordaVanException(nordaVan, errorCodes, isAuthenticatingStep = false)

    class CodesError(nordaVan: NordaVan, errorCodes: Collection<String>?) :
        NordaVanException(nordaVan, errorCodes, isAuthenticatingStep = false)

    /**
     * Groups the failures that require an authentication step, fixing isAuthenticatingStep to true
     * for every subclass.
     */
    sealed class AuthenticationError(
        nordaVan: NordaVan,
        errorCodes: Collection<String>?
    ) : NordaVanException(nordaVan, errorCodes, isAuthenticatingStep = true) {

        class Psd2AuthenticationError(
            nordaVan: NordaVan,
            errorCodes: Collection<String>?,
            val psd2AuthenticationState: Psd2Result.ChallengeResult
        ) : AuthenticationError(nordaVan, errorCodes)
    }

    class MessagePopUpError(
        nordaVan: NordaVan,
        errorCodes: Collection<String>?,
        val errorMessage: String,
        val popUp: GarraNexPopUp?
    ) : NordaVanException(nordaVan, errorCodes, isAuthenticatingStep = false)

    /**
     * Always reports the fixed code "timeout". errorMessage is private, so callers outside see
     * only that code.
     */
    class TimeoutError(nordaVan: NordaVan, private val errorMessage: String) :
        NordaVanException(nordaVan, listOf("timeout"), isAuthenticatingStep = false)

    /**
     * Both errorMessage and info may be null, and info defaults to null when omitted.
     */
    class InfoError(
        nordaVan: NordaVan,
        errorCodes: Collection<String>?,
        val errorMessage: String?,
        val info: String? = null
    ) : NordaVanException(nordaVan, errorCodes, isAuthenticatingStep = false)
}
