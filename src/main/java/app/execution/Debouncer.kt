package app.execution

/**
 * Runs submitted work at once; while held, keeps only the latest submission and runs it on release.
 */
class Debouncer private constructor() {

    private var held = false
    private var pending: (() -> Unit)? = null

    fun submit(block: () -> Unit) {
        if (held) pending = block else block()
    }

    fun hold() {
        held = true
    }

    fun release() {
        held = false
        val block = pending
        pending = null
        block?.invoke()
    }

    fun isHeld(): Boolean = held

    fun clear() {
        pending = null
    }

    companion object {
        fun create(): Debouncer = Debouncer()
    }
}
