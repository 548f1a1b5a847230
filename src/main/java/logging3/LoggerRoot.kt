/*
 * Single process-wide forest behind the Any.Logger extension property.
 */
package logging3

object LoggerRoot : LoggerForest()
