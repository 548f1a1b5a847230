package app.mellelio

/**
 * The periodic export job that PeriodicExporter posts to its TaskDispatcher on start.
 */
interface ExportScheduler : Runnable
