/*
 * Validatable condition that holds while the process-wide lifecycle is below STARTED, that is,
 * while the app is in the background.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.validation.Validatable

class AppInBackgroundCondition : Validatable {
    override fun isValid(): Boolean {
        return !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
}
