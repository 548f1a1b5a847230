/*
 * Cancel handler that runs the wrapped callback at most once. invoke moves an int field from 0 to
 * 1 with compare-and-set, and only the caller that wins the swap runs the handler.
 */
package coroutines2

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class InvokeOnCancelling(
    private val handler: (Throwable?) -> Unit
) : CancelHandler() {
    
    override val onCancelComplete: Boolean get() = true

    @Volatile
    @Suppress("UNUSED")
    private var `_invoked$volatile` = 0

    override fun invoke(cause: Throwable?) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    companion object {
        /**
         * The updater finds the field by this exact name, so renaming the field breaks class
         * initialisation.
         */
        val invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling::class.java, "_invoked\$volatile")
    }
}
