/*
 * Carries each new unlock state and a dismiss signal, extending StatefulView.
 */
package ralnorel

import app.ui.base.StatefulView

interface UnlockVehicleListener : StatefulView {

    fun onStateChanged(state: UnlockVehicleState)

    fun onDismiss()
}
