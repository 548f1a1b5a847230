/*
 * Rx extensions that turn a failure whose parsed error body lists field errors into a
 * FormException, and pass every other failure through a caller-supplied mapper. The Completable
 * and Observable versions both resume into a helper that parses the body and builds FieldErrors
 * from it, or else emits whatever the mapper returns.
 */
package errors

import app.form.FormException
import app.form.FormFieldError
import app.form.ValidationResult
import com.cydaza.rider.data.extension.parseErrorBody
import io.reactivex.Completable
import io.reactivex.Observable

fun Completable.mapUnknownErrors(onUnknownError: (Throwable) -> Throwable): Completable {
    return onErrorResumeNext { toCompletableErrorResult(onUnknownError, it) }
}

fun <T : Any> Observable<T>.mapUnknownErrors(onUnknownError: (Throwable) -> Throwable): Observable<T> {
    return onErrorResumeNext { throwable: Throwable -> toSingleErrorResult(onUnknownError, throwable) }
}

private fun <T : Any> toSingleErrorResult(onUnknownError: (Throwable) -> Throwable, throwable: Throwable): Observable<T> {
    val error = throwable.parseErrorBody()
    val errorMessage = error?.message
    val errors = error?.errors

    // A null parsed body, or a body without an errors map, falls back to onUnknownError, and its
    // return value becomes the emitted error.
    return if (errors != null) {
        // Each field keeps only its first message, and a field with an empty message list gets an
        // empty string.
        Observable.error(FormException(errorMessage, ValidationResult.FieldErrors(errors.map { FormFieldError(it.key, it.value.firstOrNull().orEmpty()) })))
    } else onUnknownError(throwable).let { Observable.error<T>(it) }
}

private fun toCompletableErrorResult(onUnknownError: (Throwable) -> Throwable, throwable: Throwable): Completable {
    val error = throwable.parseErrorBody()
    val errorMessage = error?.message
    val errors = error?.errors

    return if (errors != null) {
        Completable.error(FormException(errorMessage, ValidationResult.FieldErrors(errors.map { FormFieldError(it.key, it.value.firstOrNull().orEmpty()) })))
    } else onUnknownError(throwable).let(Completable::error)
}
