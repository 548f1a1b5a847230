/*
 * Builds the accessibility page URL by appending a language-specific path to the public server
 * URL, with the language read from the device default locale each time it is invoked.
 */
package app.help2

import java.util.Locale

class AccessibilityUrlProviderImpl(private val serverPublicUrl: String) : AccessibilityUrlProvider {

    override fun invoke(): String {
        val locale: String = Locale.getDefault().language
        // Only the language code "es" picks the Spanish path; every other language falls back to
        // the English one.
        val urlPath = if (locale == "es") ACCESSIBILITY_PATH_ES else ACCESSIBILITY_PATH_EN

        return "$serverPublicUrl$urlPath"
    }

    companion object {
        const val ACCESSIBILITY_PATH_ES = "/es/legal/accesibilidad/app"
        const val ACCESSIBILITY_PATH_EN = "/en/legal/accessibility/app"
    }
}
