/*
 * Reports active accessibility features as strings: three display flags read from Settings.Secure,
 * then one entry per enabled accessibility service. Each helper appends to the same list and logs
 * its own failure, so a missing setting only drops that one entry.
 */
package analytics2

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import app.tracking.StringListProvider
import logging3.loggerOf

class SystemAccessibilityReader(private val context: Context) : StringListProvider {
    /**
     * The order is fixed by these calls. For example, with magnification and inversion on and one
     * service enabled, the result is isMagnificationEnabled, isInvertColorsEnabled, then "service:
     * " plus that service's id.
     */
    override fun values(): List<String> {
        val accessibilityList = mutableListOf<String>()
        accessibilityList.addMagnification()
        accessibilityList.addColorCorrection()
        accessibilityList.addInversion()
        accessibilityList.addEnabledServices()
        return accessibilityList
    }

    private fun MutableList<String>.addEnabledServices() {
        try {
            // Catches any Exception, so a failed lookup or cast logs an error and adds no further
            // service entries.
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).forEach {
                add("service: ${it.id}")
            }
        } catch (e: Exception) {
            loggerOf(this).error("enabled accessibility services not found")
        }
    }

    private fun MutableList<String>.addColorCorrection() {
        try {
            // getInt without a default throws SettingNotFoundException when the key is absent.
            // Only the value 1 counts as enabled; 0 or any other value adds nothing.
            val isEnabled = Settings.Secure.getInt(context.contentResolver, "accessibility_display_daltonizer_enabled") == 1
            if (isEnabled) {
                add("isColorCorrectionEnabled")
            }
        } catch (e: Settings.SettingNotFoundException) {
            loggerOf(this).error("accessibility_display_daltonizer_enabled not found")
        }
    }

    private fun MutableList<String>.addInversion() {
        try {
            val isEnabled = Settings.Secure.getInt(context.contentResolver, "accessibility_display_inversion_enabled") == 1
            if (isEnabled) {
                add("isInvertColorsEnabled")
            }
        } catch (e: Settings.SettingNotFoundException) {
            loggerOf(this).error("accessibility_display_inversion_enabled not found")
        }
    }

    private fun MutableList<String>.addMagnification() {
        try {
            val isEnabled = Settings.Secure.getInt(context.contentResolver, "accessibility_display_magnification_enabled") == 1
            if (isEnabled) {
                add("isMagnificationEnabled")
            }
        } catch (e: Settings.SettingNotFoundException) {
            loggerOf(this).error("accessibility_display_magnification_enabled not found")
        }
    }
}
