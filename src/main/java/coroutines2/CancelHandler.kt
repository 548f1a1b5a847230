package coroutines2

/**
 * A handler a job calls with the cause once it is cancelled (or, when onCancelComplete is false,
 * once it completes). It is passed to Job.invokeOnCompletion as the completion handler.
 */
internal abstract class CancelHandler : (Throwable?) -> Unit {

    // True to be called as soon as the job starts cancelling, not only when it has completed.
    open val onCancelComplete: Boolean get() = false

    abstract override fun invoke(cause: Throwable?)
}
