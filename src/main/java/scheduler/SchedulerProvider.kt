package scheduler

import scheduling.ThreadScheduler

/**
 * The schedulers use cases run on, as the loyalty, payment and contact modules name them;
 * scheduling.SchedulerProvider is the implementation.
 */
interface SchedulerProvider : ThreadScheduler
