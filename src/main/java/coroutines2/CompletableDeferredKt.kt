package coroutines2

public fun <T> CompletableDeferred(parent: Job? = null): CompanyActivityModule<T> = CompletableDeferredImpl(parent)
fun <T> CompanyActivityModule<T>.completeWith(result: Result<T>): Boolean = when {
    result.isSuccess -> complete(result.getOrThrow())
    else -> completeExceptionally(result.exceptionOrNull()!!)
}
