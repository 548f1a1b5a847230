package app.instrumentation

import installation.AndroidInstrumentation
import java.util.ServiceLoader

// Discovers every registered instrumentation and indexes it by its runtime class.
internal object InstrumentsLoader : () -> Map<Class<out AndroidInstrumentation>, AndroidInstrumentation> {
    /**
     * Keyed by runtime class, so if two loaded entries share a class, the later one wins.
     */
    override fun invoke(): Map<Class<out AndroidInstrumentation>, AndroidInstrumentation> =
        ServiceLoader.load(AndroidInstrumentation::class.java)
            .associateBy { it::class.java }
            .toMap()
}
