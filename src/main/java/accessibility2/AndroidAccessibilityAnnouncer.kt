/*
 * Sends spoken announcements through the platform accessibility service. It holds only a weak
 * reference to the context, so it does not keep that context alive. Once the context is collected,
 * the manager lookup returns null, isEnabled reports false, and announce does nothing.
 */
package accessibility2

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import java.lang.ref.WeakReference
import javax.inject.Inject

class AndroidAccessibilityAnnouncer @Inject constructor(
    context: Context
) : AccessibilityAnnouncer {
    private val contextRef = WeakReference(context)

    override fun announce(text: String) {
        // No event is obtained or sent unless the accessibility manager exists and is enabled.
        if (isEnabled()) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(text)
            getAccessibilityManager()?.sendAccessibilityEvent(event)
        }
    }

    override fun isEnabled(): Boolean {
        return getAccessibilityManager()?.isEnabled ?: false
    }

    fun getAccessibilityManager(): AccessibilityManager? {
        return contextRef
            .get()
            ?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    }
}
