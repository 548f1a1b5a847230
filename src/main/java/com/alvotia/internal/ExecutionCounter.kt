/*
 * Reports a stored counter and resets it. Under Labels.lock it reads the stored count, treats a
 * missing or unparsable value as zero, writes zero back, and passes the value to the callback as a
 * result.
 */
package com.alvotia.internal

class ExecutionCounter : Callbacks<Int> {
    private val nameLazy: Lazy<String> = lazy(CounterNameProvider)

    override val name: String get() = nameLazy.value

    object CounterNameProvider : () -> String {
        override fun invoke(): String = LazyStringCatalog.executionCounterName.value
    }

    /**
     * Any exception is caught by runCatching and passed to k as a failure instead of being thrown.
     * For example, a stored "3" yields 3 and leaves 0 behind, while a stored "x" removes the
     * entry, yields 0 and then writes 0.
     */
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        k(runCatching {
            // Holding Labels.lock means no other block synchronized on the same lock can run
            // between the read and the reset.
            val intValue = synchronized(Labels.lock) {
                val s = Labels.labelA
                val n = try {
                    PreferenceStore.readSecure(s)?.let { Integer.parseInt(it) }
                } catch (th: Throwable) {
                    PreferenceStore.removeSecure(s)
                    null
                } ?: 0
                // The stored count is reset once it has been read
                PreferenceStore.writeSecure(Labels.labelA, 0)
                n
            }
            ActionTaskResult(name, intValue, ConsumerWrapper(CountFieldSetter(intValue)))
        })
    }
}
