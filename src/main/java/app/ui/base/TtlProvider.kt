/*
 * Contract for objects that expose a lifetime in seconds, implemented by the expiring UI states.
 */
package app.ui.base

interface TtlProvider {
    val ttlInSeconds: Long
}
