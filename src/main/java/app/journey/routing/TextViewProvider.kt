package app.journey.routing

import android.widget.TextView

/**
 * Provides access to a modifiable text view.
 */
interface TextViewProvider {

    /**
     * Callers may change the returned view directly.
     */
    fun getTextView(): TextView
}
