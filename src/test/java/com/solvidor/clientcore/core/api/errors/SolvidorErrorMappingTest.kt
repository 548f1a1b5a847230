/*
 * Checks toSolvidorError, which turns any Exception into the SolvidorError that callbacks hand to
 * the app, and invokeCallbackWithError, which passes that error on. A source that is already a
 * SolvidorError is returned as the same object. Other failures get a type chosen by their kind,
 * keep their code where they have one, and keep the source as the cause. The one exception is a
 * plain exception, whose own cause is carried over instead.
 */
package com.solvidor.clientcore.core.api.errors

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.SessionNoActiveSessionError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Job 21 (in-app VoIP call): how the client core turns each failure into the error that its call and session
 * callbacks hand to the app (toSolvidorError, through invokeCallbackWithError): the type by the failure's kind,
 * the code kept where the failure has one, and the failure itself kept as the cause.
 */
class SolvidorErrorMappingTest {

    /**
     * Checks type, code and message together in one list, so a failure shows all three, and checks
     * that the source itself became the cause.
     */
    private fun assertMapped(type: SolvidorErrorType, code: String?, message: String?, source: Exception) {
        val error = source.toSolvidorError()
        assertEquals(listOf(type, code, message), listOf(error.type, error.code, error.message))
        assertSame(source, error.cause)
    }

    /**
     * assertSame proves that no new wrapper is built for an error that is already mapped.
     */
    @Test
    fun anErrorAlreadyMappedIsHandedOnAsItIs() {
        val error = SolvidorError(SolvidorErrorType.CS_ERROR, "c")

        assertSame(error, error.toSolvidorError())
    }

    /**
     * Session errors map to SESSION_ERROR and conversation-service errors to CS_ERROR; the
     * CSError's detail becomes the message.
     */
    @Test
    fun sessionAndConversationServiceErrorsKeepTheirCodes() {
        val session = SessionNoActiveSessionError()
        assertMapped(SolvidorErrorType.SESSION_ERROR, "session:error:no-active-session", session.message, session)

        assertMapped(SolvidorErrorType.CS_ERROR, "conversation:error:not-found", "gone",
            CSError(code = "conversation:error:not-found", detail = "gone"))
    }

    /**
     * A transport failure has no code, so code is null and its message is kept.
     */
    @Test
    fun anHttpFailureIsANetworkErrorWithoutCode() {
        assertMapped(SolvidorErrorType.NETWORK_ERROR, null, "timeout", HTTPClientError("timeout"))
    }

    /**
     * Media and internal failures map to INTERNAL_ERROR; ServiceTempNotAvailable, although
     * internal by its code, maps to NETWORK_ERROR.
     */
    @Test
    fun mediaAndInternalFailuresAreInternalButAServiceTemporarilyDownIsANetworkError() {
        assertMapped(SolvidorErrorType.INTERNAL_ERROR, "media:error:media_not_found", "Media Not Found for Leg Id: leg-1",
            MediaNotFound("leg-1"))
        assertMapped(SolvidorErrorType.INTERNAL_ERROR, "internal:error:no_call_found", "No call found", NoCallFound())
        assertMapped(SolvidorErrorType.NETWORK_ERROR, "internal:error:service_temp_not_available",
            "ServiceTempNotAvailable:503", ServiceTempNotAvailable())
    }

    /**
     * For an unknown exception the cause is the wrapped root, not the RuntimeException itself,
     * unlike the cases checked by assertMapped.
     */
    @Test
    fun anyOtherFailureIsUnknownAndKeepsItsOwnCause() {
        val root = IllegalStateException("root")
        val error = RuntimeException("wrapped", root).toSolvidorError()

        assertEquals(listOf(SolvidorErrorType.UNKNOWN_ERROR, null, "wrapped"), listOf(error.type, error.code, error.message))
        assertSame(root, error.cause)
    }

    /**
     * A null exception still yields an error: INTERNAL_ERROR with the unexpected-null-value code,
     * and the result is null.
     */
    @Test
    fun aCallbackGivenNoExceptionGetsAnUnexpectedNullValueAndNoResult() {
        val results = mutableListOf<Pair<Exception?, String?>>()

        invokeCallbackWithError<String>(null) { error, result -> results += error to result }

        val error = results.single().first as SolvidorError
        assertEquals(listOf(SolvidorErrorType.INTERNAL_ERROR, "internal:error:unexpected_null_value"), listOf(error.type, error.code))
        assertNull(results.single().second)
    }
}
