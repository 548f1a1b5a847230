package scheduler

import scheduling.ThreadScheduler

/**
 * The schedulers use cases run on, as the loyalty, payment and contact modules name them;
 * scheduling.ExecutorSchedulerProvider is the implementation.
 */
interface SchedulerProvider : ThreadScheduler
