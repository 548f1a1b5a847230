/*
 * Declares a callable that returns the accessibility page URL as a string.
 */
package app.help2

interface AccessibilityUrlProvider {

    operator fun invoke(): String
}
