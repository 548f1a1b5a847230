package app.result

/**
 * The outcome of a conversation operation: Success carries the value, Failure the error that
 * stopped it.
 */
sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>()

    data class Failure(val cause: Throwable) : Result2<Nothing>()
}
