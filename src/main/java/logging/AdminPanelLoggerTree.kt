package logging

/**
 * The tree that feeds the admin panel log list: StreamLogger.
 */
typealias AdminPanelLoggerTree = StreamLogger
