/*
 * Base Runnable task holding a mutable submission time and a boolean context flag.
 */
package app.scheduling

import kotlin.jvm.JvmField

abstract class SchedulerTask (
    @JvmField
    public var submissionTime: Long = 0L,
    @JvmField
    public var taskContext: Boolean = false
) : java.lang.Runnable
