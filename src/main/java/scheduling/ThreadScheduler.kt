package scheduling

/**
 * The schedulers a use case runs on: background work and the thread results are handed back on.
 */
interface ThreadScheduler : SchedulerProvider2
