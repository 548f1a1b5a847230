package app.logging4

import java.util.Comparator
import java.util.concurrent.ConcurrentSkipListSet
import noop.NoOpLogger

internal class LoggerSet internal constructor()
    : ConcurrentSkipListSet<Logger2>(LoggerSet.LoggerPriorityComparator()) {

    override fun contains(formatter: Logger2): Boolean = super.contains(formatter)

    override val size: Int get() = super.size

    override fun remove(formatter: Logger2): Boolean = super.remove(formatter)

    /**
     * This comparator is used to priorize logging. The NoOpLogger is "on
     * the right side" when calling to `compare`, so it is a positive number
     */
    class LoggerPriorityComparator : Comparator<Logger2> {
        // Loggers of the same priority are told apart by class, so the set keeps one logger of
        // each class. Adding another of the same class is ignored.
        public override fun compare(logger1: Logger2, logger2: Logger2): Int {
            return compareValuesBy(logger1, logger2, ::getPriority, { it.javaClass.name })
        }

        /**
         * Returns the specified priority of each logger. NoOpLogger has always a lower
         * priority than the other loggers. This method is used to check the
         * ordering in the tree.
         *
         * @param logger The logger to get the priority
         * @return The level given to the logger
         */
        fun getPriority(logger: Logger2): Int {
            // Only 0 or 1, so compare returns -1, 0 or 1 and cannot overflow. NoOpLogger sorts,
            // and is iterated, first.
            return if (logger !is NoOpLogger) {
                1
            } else 0

        }
    }
}
