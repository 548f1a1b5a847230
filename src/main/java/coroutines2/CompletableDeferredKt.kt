/*
 * Factory that forwards to kotlinx.coroutines.CompletableDeferred, plus completeWith, which
 * completes from a Result with its value on success and its exception otherwise.
 */
package coroutines2

import kotlinx.coroutines.CompletableDeferred as CompanyActivityModule
import kotlinx.coroutines.Job

public fun <T> CompletableDeferred(parent: Job? = null): CompanyActivityModule<T> = kotlinx.coroutines.CompletableDeferred(parent)
fun <T> CompanyActivityModule<T>.completeWith(result: Result<T>): Boolean = when {
    result.isSuccess -> complete(result.getOrThrow())
    else -> completeExceptionally(result.exceptionOrNull()!!)
}
