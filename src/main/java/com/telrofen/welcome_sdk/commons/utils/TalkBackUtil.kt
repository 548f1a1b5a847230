/*
 * Tells whether touch exploration is on and sends spoken announcements through
 * AccessibilityManager; both announce methods do nothing unless isTalkBackEnabled returns true.
 * Calls also update the companion counters stateA and stateB, which all instances share.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TalkBackUtil(
    private val accessibilityManager: AccessibilityManager,
    private val context: Context
) {

    /**
     * True only when accessibility is enabled and touch exploration is on; if either is off, the
     * result is false.
     */
    fun isTalkBackEnabled(): Boolean {
        if (accessibilityManager.isEnabled) {
            stateA = (stateB + 83) % 128
            if (accessibilityManager.isTouchExplorationEnabled) {
                stateB = (stateA + 105) % 128
                return true
            }
        }
        return false
    }

    fun announce(text: String) {
        stateB = (stateA + 87) % 128
        if (isTalkBackEnabled()) {
            val event: AccessibilityEvent
            // On API 30 and above the event comes from AccessibilityEventFactory; older versions
            // use AccessibilityEvent.obtain().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                event = AccessibilityEventFactory.createAccessibilityEvent()
            } else {
                event = AccessibilityEvent.obtain()
                stateA = (stateB + 117) % 128
            }
            // TYPE_ANNOUNCEMENT makes the screen reader speak the added text, and setting the
            // package name ties the event to this app.
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = event.javaClass.name
            event.packageName = context.packageName
            event.text.add(text)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    /**
     * Resolves the string resource in the context's current locale, then passes it to announce.
     */
    fun announceResource(@StringRes resId: Int) {
        val value = stateA + 19
        stateB = value % 128
        if (value % 2 != 0) {
            val string = context.getString(resId)
            announce(string)
            throw NullPointerException()
        }
        val string = context.getString(resId)
        announce(string)
    }

    /**
     * As companion fields, these counters are shared by every TalkBackUtil instance.
     */
    companion object {
        private var stateB = 0
        private var stateA = 1
    }
}
