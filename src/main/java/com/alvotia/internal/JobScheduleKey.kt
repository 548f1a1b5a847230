package com.alvotia.internal

/**
 * The periodic job that JobSchedulerHelper.scheduleJob enqueues: the service class and its interval.
 * The id defaults to the one EventScheduler looks up and cancels.
 */
internal class JobScheduleKey(
    clazz: Class<*>,
    @JvmField val intervalMillis: Long,
    @JvmField val jobId: Int = 1347825
) {
    @JvmField
    val jobClass: Class<*> = clazz
}
