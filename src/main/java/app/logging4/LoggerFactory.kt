/*
 * Creates a Logger2. Loggers.registerFactory calls create once per registration.
 */
package app.logging4

interface LoggerFactory {
    fun create(): Logger2
}
