/*
 * Runs refused or failing Observables and Completables through mapUnknownErrors and inspects the
 * one error each emits. refused wraps a JSON body in a 422 server exception, and fields unpacks
 * the field errors of the expected FormException. Every caller mapper returns the single unknown
 * instance, so assertSame shows when that mapper was used.
 */
package errors

import app.form.FormException
import app.form.FormFieldError
import app.form.ValidationResult
import com.cydaza.api.exception.CydazaServerException
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Response
import java.io.IOException

/**
 * Job 36 (profile and password): what a refused profile update or password change becomes
 * (mapUnknownErrors, which UserRepositoryImpl applies to PATCH user and change password): field errors in the
 * body become a form error with each field's first message, and any other failure goes to the caller's mapper.
 */
class ErrorMappingTest {

    private val unknown = IllegalStateException("generic user error")

    private fun refused(body: String) =
        CydazaServerException("422", Response.error<Any>(422, body.toResponseBody()), IOException())

    private fun fields(error: Throwable) =
        ((error as FormException).error as ValidationResult.FieldErrors).fieldErrors.toList()

    @Test
    fun fieldErrorsOfAnUpdateBecomeAFormErrorWithEachFieldsFirstMessage() {
        // Here the message sits inside a response object, and in the next test it sits at the top
        // level; both shapes must map. A field with an empty list is kept, with an empty message.
        val error = Observable.error<String>(refused("""{"response":{"message":"Invalid data",
            "errors":{"email":["already taken","malformed"],"name":[]}}}"""))
            .mapUnknownErrors { unknown }.test().errors().single()

        assertEquals("Invalid data", error.message)
        assertEquals(setOf(FormFieldError("email", "already taken"), FormFieldError("name", "")), fields(error).toSet())
    }

    @Test
    fun aPasswordChangeRefusedWithAnEmptyErrorListIsStillAFormError() {
        val error = Completable.error(refused("""{"message":"Wrong password","errors":{}}"""))
            .mapUnknownErrors { unknown }.test().errors().single()

        assertEquals("Wrong password", error.message)
        assertEquals(emptyList<FormFieldError>(), fields(error))
    }

    @Test
    fun aFailureWithoutFieldErrorsGoesToTheCallersMapper() {
        val seen = mutableListOf<Throwable>()
        // A 422 body with no errors key counts as unknown, just like a network failure. seen
        // records, in order, what reached the mapper.
        val noFields = refused("""{"message":"Server error"}""")
        val offline = IOException("offline")

        listOf(noFields, offline).forEach { failure ->
            assertSame(unknown, Completable.error(failure).mapUnknownErrors { seen += it; unknown }.test().errors().single())
        }
        assertSame(unknown, Observable.error<String>(offline).mapUnknownErrors { unknown }.test().errors().single())
        assertEquals(listOf(noFields, offline), seen)
    }
}
