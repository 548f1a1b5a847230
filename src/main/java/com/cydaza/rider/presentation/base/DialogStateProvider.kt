/*
 * Adapts a state lambda for the saved-state registry of BaseDialogFragment, invoking it only at
 * save time and serialising the result with BundleSerializer.
 */
package com.cydaza.rider.presentation.base

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import com.cydaza.rider.presentation.bundle.BundleSerializer

internal class DialogStateProvider(private val state: () -> Any?) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        return BundleSerializer.write(state.invoke())
    }
}
