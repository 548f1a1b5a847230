/*
 * Creates a BugBrotherConfig; CachedConfigProvider keeps the first result it returns.
 */
package app.bugreport

interface BugBrotherConfigFactory {
    fun create(): BugBrotherConfig
}
