/*
 * Exposes one read-only flag that callers check to learn whether the application's dependency
 * graph is ready.
 */
package app.injector2

interface DependencyGraphProvider {
    val isDependencyGraphReady: Boolean
}
