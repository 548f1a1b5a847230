/*
 * Exposes the application's name and version as read-only strings.
 */
package app.tracking

interface AppInfo {

    val name: String

    val version: String
}
