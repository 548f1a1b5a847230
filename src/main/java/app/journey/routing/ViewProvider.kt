/*
 * Exposes one Android View through a read-only property.
 */
package app.journey.routing

import android.view.View

interface ViewProvider {
    val view: View
}
